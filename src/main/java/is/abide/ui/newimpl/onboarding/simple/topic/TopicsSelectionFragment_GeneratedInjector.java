/*
 * Declares the single entry point that receives a TopicsSelectionFragment for dependency
 * injection.
 */
package is.abide.ui.newimpl.onboarding.simple.topic;

public interface TopicsSelectionFragment_GeneratedInjector {
  void injectTopicsSelectionFragment(TopicsSelectionFragment topicsSelectionFragment);
}

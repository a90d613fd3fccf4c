/*
 * Declares one injection method taking a FeedbackFragment, which an implementer fills with
 * dependencies.
 */
package is.abide.ui.newimpl.player;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}

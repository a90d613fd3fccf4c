/*
 * Declares one method that takes a TopicsNavbarFragment to inject into.
 */
package is.abide.ui;

public interface TopicsNavbarFragment_GeneratedInjector {
  void injectTopicsNavbarFragment(TopicsNavbarFragment topicsNavbarFragment);
}

/*
 * Declares the single entry point that receives a PersonalHistoryFragment for dependency
 * injection.
 */
package is.abide.ui.newimpl.personalhistory;

public interface PersonalHistoryFragment_GeneratedInjector {
  void injectPersonalHistoryFragment(PersonalHistoryFragment personalHistoryFragment);
}

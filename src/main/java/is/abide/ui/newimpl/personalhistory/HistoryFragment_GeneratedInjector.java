/*
 * Declares the single entry point that receives a HistoryFragment for dependency injection.
 */
package is.abide.ui.newimpl.personalhistory;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}

/*
 * Declares the one method that takes a HistoryActivity so its injected fields can be filled.
 */
package is.abide.ui.newimpl.personalhistory;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}

/*
 * Declares a single method that accepts a ResultsListFragment for injection.
 */
package is.abide.ui;

public interface ResultsListFragment_GeneratedInjector {
  void injectResultsListFragment(ResultsListFragment resultsListFragment);
}

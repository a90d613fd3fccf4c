package is.abide.ui;

/**
 * Hilt calls this to inject fields into a SearchResultsActivity instance.
 */
public interface SearchResultsActivity_GeneratedInjector {
  void injectSearchResultsActivity(SearchResultsActivity searchResultsActivity);
}

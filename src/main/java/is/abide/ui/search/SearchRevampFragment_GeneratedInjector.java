/*
 * Declares the single method through which a component fills a SearchRevampFragment's injected
 * members.
 */
package is.abide.ui.search;

public interface SearchRevampFragment_GeneratedInjector {
  void injectSearchRevampFragment(SearchRevampFragment searchRevampFragment);
}

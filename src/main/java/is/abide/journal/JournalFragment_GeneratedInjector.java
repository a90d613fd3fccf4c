/*
 * Declares the method Hilt's generated component uses to inject JournalFragment.
 */
package is.abide.journal;

public interface JournalFragment_GeneratedInjector {
  void injectJournalFragment(JournalFragment journalFragment);
}

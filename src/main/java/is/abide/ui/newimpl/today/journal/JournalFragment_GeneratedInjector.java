/*
 * Declares one entry point a component implements to inject a JournalFragment.
 */
package is.abide.ui.newimpl.today.journal;

public interface JournalFragment_GeneratedInjector {
  void injectJournalFragment(JournalFragment journalFragment);
}

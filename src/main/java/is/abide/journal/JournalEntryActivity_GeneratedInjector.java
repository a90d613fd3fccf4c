/*
 * Declares the one method that injects dependencies into a JournalEntryActivity instance.
 */
package is.abide.journal;

public interface JournalEntryActivity_GeneratedInjector {
    void injectJournalEntryActivity(JournalEntryActivity activity);
}

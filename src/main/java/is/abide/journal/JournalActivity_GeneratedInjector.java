/*
 * Declares the one method that injects dependencies into a JournalActivity instance.
 */
package is.abide.journal;

public interface JournalActivity_GeneratedInjector {
    void injectJournalActivity(JournalActivity activity);
}

/*
 * Empty event; a started JournalActivity reloads its first journal page on each one.
 */
package is.abide.journal;

public class JournalUpdateEvent {

    JournalUpdateEvent() {}
}

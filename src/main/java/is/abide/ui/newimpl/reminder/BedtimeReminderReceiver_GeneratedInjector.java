/*
 * Lets a Dagger component fill the injected fields of a BedtimeReminderReceiver.
 */
package is.abide.ui.newimpl.reminder;

public interface BedtimeReminderReceiver_GeneratedInjector {
  void injectBedtimeReminderReceiver(
      BedtimeReminderReceiver bedtimeReminderReceiver);
}

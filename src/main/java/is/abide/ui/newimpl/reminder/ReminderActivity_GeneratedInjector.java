/*
 * Lets a Dagger component fill the injected fields of a ReminderActivity.
 */
package is.abide.ui.newimpl.reminder;

public interface ReminderActivity_GeneratedInjector {
  void injectReminderActivity(ReminderActivity reminderActivity);
}

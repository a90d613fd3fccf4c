/*
 * Declares one method for injecting dependencies into an AlarmActivity.
 */
package is.abide.ui.newimpl.alarm;

public interface AlarmActivity_GeneratedInjector {
  void injectAlarmActivity(AlarmActivity alarmActivity);
}

/*
 * Declares one method for injecting dependencies into a SetAlarmActivity.
 */
package is.abide.ui.newimpl.alarm;

public interface SetAlarmActivity_GeneratedInjector {
  void injectSetAlarmActivity(SetAlarmActivity setAlarmActivity);
}

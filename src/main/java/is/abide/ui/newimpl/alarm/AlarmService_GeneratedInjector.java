/*
 * Declares one method for injecting dependencies into an AlarmService.
 */
package is.abide.ui.newimpl.alarm;

public interface AlarmService_GeneratedInjector {
  void injectAlarmService(AlarmService alarmService);
}

/*
 * Declares one method for injecting dependencies into a SetAlarmFragment.
 */
package is.abide.ui.newimpl.alarm;

public interface SetAlarmFragment_GeneratedInjector {
  void injectSetAlarmFragment(SetAlarmFragment setAlarmFragment);
}

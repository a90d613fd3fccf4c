/*
 * Declares one method for injecting dependencies into an AbideWakeFulBroadcastReceiver.
 */
package is.abide.ui.newimpl.alarm;

public interface AbideWakeFulBroadcastReceiver_GeneratedInjector {
  void injectAbideWakeFulBroadcastReceiver(
      AbideWakeFulBroadcastReceiver abideWakeFulBroadcastReceiver);
}

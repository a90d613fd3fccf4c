/*
 * Declares the single method that fills in a BrazeBroadcastReceiver's dependencies.
 */
package is.abide.notifications;

public interface BrazeBroadcastReceiver_GeneratedInjector {
  void injectBrazeBroadcastReceiver(BrazeBroadcastReceiver brazeBroadcastReceiver);
}

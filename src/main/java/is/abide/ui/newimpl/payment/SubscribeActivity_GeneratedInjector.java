/*
 * Declares the single entry point that receives a SubscribeActivity for dependency injection.
 */
package is.abide.ui.newimpl.payment;

public interface SubscribeActivity_GeneratedInjector {
  void injectSubscribeActivity(SubscribeActivity subscribeActivity);
}

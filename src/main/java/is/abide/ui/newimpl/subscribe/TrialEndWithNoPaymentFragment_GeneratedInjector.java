/*
 * Hilt injects TrialEndWithNoPaymentFragment's fields through this entry-point method.
 */
package is.abide.ui.newimpl.subscribe;

public interface TrialEndWithNoPaymentFragment_GeneratedInjector {
  void injectTrialEndWithNoPaymentFragment(TrialEndWithNoPaymentFragment trialEndWithNoPaymentFragment);
}

/*
 * Hilt injects TrialWithNoPaymentFragment's fields through this entry-point method.
 */
package is.abide.ui.newimpl.subscribe;

public interface TrialWithNoPaymentFragment_GeneratedInjector {
  void injectTrialWithNoPaymentFragment(TrialWithNoPaymentFragment trialWithNoPaymentFragment);
}

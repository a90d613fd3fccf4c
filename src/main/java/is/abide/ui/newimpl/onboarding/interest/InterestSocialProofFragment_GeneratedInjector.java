/*
 * Entry point through which Hilt injects InterestSocialProofFragment; its installing component
 * implements it.
 */
package is.abide.ui.newimpl.onboarding.interest;

public interface InterestSocialProofFragment_GeneratedInjector {
  void injectInterestSocialProofFragment(InterestSocialProofFragment interestSocialProofFragment);
}

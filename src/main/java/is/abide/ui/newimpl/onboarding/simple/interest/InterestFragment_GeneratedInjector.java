/*
 * Entry point through which Hilt injects InterestFragment; the component that installs it
 * implements it.
 */
package is.abide.ui.newimpl.onboarding.simple.interest;

public interface InterestFragment_GeneratedInjector {
  void injectInterestFragment(InterestFragment interestFragment);
}

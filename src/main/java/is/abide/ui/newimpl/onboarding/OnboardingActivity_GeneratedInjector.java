/*
 * Entry point through which Hilt injects OnboardingActivity; the component that installs it
 * implements it.
 */
package is.abide.ui.newimpl.onboarding;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}

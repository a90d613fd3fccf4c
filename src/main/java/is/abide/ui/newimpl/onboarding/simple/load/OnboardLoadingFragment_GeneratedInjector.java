/*
 * Declares the single entry point that receives an OnboardLoadingFragment for dependency
 * injection.
 */
package is.abide.ui.newimpl.onboarding.simple.load;

public interface OnboardLoadingFragment_GeneratedInjector {
  void injectOnboardLoadingFragment(OnboardLoadingFragment onboardLoadingFragment);
}

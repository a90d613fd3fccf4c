/*
 * Entry point through which Hilt injects WelcomeFragment; the component that installs it
 * implements it.
 */
package is.abide.ui.newimpl.onboarding;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}

/*
 * Entry point through which Hilt injects SimpleOnboardActivity; its installing component
 * implements it.
 */
package is.abide.ui.newimpl.onboarding.simple.home;

public interface SimpleOnboardActivity_GeneratedInjector {
  void injectSimpleOnboardActivity(SimpleOnboardActivity simpleOnboardActivity);
}

/*
 * Entry point through which Hilt injects EmailFragment; the component that installs it implements
 * it.
 */
package is.abide.ui.newimpl.onboarding;

public interface EmailFragment_GeneratedInjector {
  void injectEmailFragment(EmailFragment emailFragment);
}

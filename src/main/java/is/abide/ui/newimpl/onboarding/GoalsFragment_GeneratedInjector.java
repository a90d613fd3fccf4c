/*
 * Entry point through which Hilt injects GoalsFragment; the component that installs it implements
 * it.
 */
package is.abide.ui.newimpl.onboarding;

public interface GoalsFragment_GeneratedInjector {
  void injectGoalsFragment(GoalsFragment goalsFragment);
}

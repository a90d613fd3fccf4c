/*
 * Declares the single method through which a component fills a StreakDashboardFragment's injected
 * members.
 */
package is.abide.ui.streak.dashboard;

public interface StreakDashboardFragment_GeneratedInjector {
  void injectStreakDashboardFragment(StreakDashboardFragment streakDashboardFragment);
}

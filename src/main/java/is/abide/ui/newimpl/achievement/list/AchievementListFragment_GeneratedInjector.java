/*
 * Declares a single method that accepts an AchievementListFragment for injection.
 */
package is.abide.ui.newimpl.achievement.list;

public interface AchievementListFragment_GeneratedInjector {
  void injectAchievementListFragment(AchievementListFragment achievementListFragment);
}

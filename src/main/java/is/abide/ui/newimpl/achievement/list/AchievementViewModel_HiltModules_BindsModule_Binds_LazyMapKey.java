/*
 * Holds AchievementViewModel's fully qualified class name as a string, the key for BindsModule's
 * map entry.
 */
package is.abide.ui.newimpl.achievement.list;

public final class AchievementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "is.abide.ui.newimpl.achievement.list.AchievementViewModel";

  static AchievementViewModel keepFieldType;
}

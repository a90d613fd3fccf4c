/*
 * Holds the same class name string, used as the key for KeyModule's map entry.
 */
package is.abide.ui.newimpl.achievement.list;

public final class AchievementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "is.abide.ui.newimpl.achievement.list.AchievementViewModel";

  static AchievementViewModel keepFieldType;
}

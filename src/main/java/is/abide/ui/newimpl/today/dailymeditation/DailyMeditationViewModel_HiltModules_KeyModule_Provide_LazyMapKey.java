/*
 * Keeps DailyMeditationViewModel referenced next to a string that must stay its fully qualified
 * name.
 */
package is.abide.ui.newimpl.today.dailymeditation;

public final class DailyMeditationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DailyMeditationViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel";
}

/*
 * Holds DailyMeditationViewModel's class-name key for BindsModule's ViewModel map entry; the field
 * typed as that class keeps it.
 */
package is.abide.ui.newimpl.today.dailymeditation;

public final class DailyMeditationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DailyMeditationViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel";
}

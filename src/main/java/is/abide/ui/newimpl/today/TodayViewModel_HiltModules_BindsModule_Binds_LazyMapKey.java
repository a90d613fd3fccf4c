/*
 * Holds TodayViewModel's class-name key for BindsModule's map entry; the typed field keeps the
 * class.
 */
package is.abide.ui.newimpl.today;

public final class TodayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TodayViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.today.TodayViewModel";
}

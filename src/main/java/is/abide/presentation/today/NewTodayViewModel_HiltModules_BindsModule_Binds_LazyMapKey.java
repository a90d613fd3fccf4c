/*
 * Stores NewTodayViewModel's fully qualified class name as a string, plus a static field of that
 * type.
 */
package is.abide.presentation.today;

public final class NewTodayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewTodayViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.presentation.today.NewTodayViewModel";
}

/*
 * Pairs a reference to TodayViewModel with that class's fully qualified name.
 */
package is.abide.ui.newimpl.today;

public final class TodayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TodayViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.today.TodayViewModel";
}

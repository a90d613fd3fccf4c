/*
 * Holds the same NewTodayViewModel class name string and a static field typed to that class.
 */
package is.abide.presentation.today;

public final class NewTodayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "is.abide.presentation.today.NewTodayViewModel";

  static NewTodayViewModel keepFieldType;
}

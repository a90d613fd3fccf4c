package is.abide.ui.newimpl.debug;

public final class DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key below.
  static DebugViewModel keepFieldType;

  /**
   * Must equal DebugViewModel's fully qualified name; moving or renaming the class needs this
   * updated.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.debug.DebugViewModel";
}

package is.abide.ui.newimpl.completiontrack;

/**
 * Holds a reference to the view model type and the name used as its lazy class key.
 */
public final class CompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CompleteViewModel keepFieldType;

  /**
   * Must equal CompleteViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.completiontrack.CompleteViewModel";
}

package is.abide.ui.newimpl.bible;

/**
 * Holds a reference to the view model type and the name used as its lazy class key.
 */
public final class BibleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BibleViewModel keepFieldType;

  /**
   * Must equal BibleViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.bible.BibleViewModel";
}

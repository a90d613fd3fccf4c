package is.abide.ui.newimpl.bible.reading;

/**
 * Holds a reference to the view model type and the name used as its lazy class key.
 */
public final class SeeAllReadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SeeAllReadingViewModel keepFieldType;

  /**
   * Must equal SeeAllReadingViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.bible.reading.SeeAllReadingViewModel";
}

package is.abide.ui.newimpl.bible.seeall;

/**
 * Holds a reference to the view model type and the name used as its lazy class key.
 */
public final class SeeAllBibleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SeeAllBibleViewModel keepFieldType;

  /**
   * Must equal SeeAllBibleViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.bible.seeall.SeeAllBibleViewModel";
}

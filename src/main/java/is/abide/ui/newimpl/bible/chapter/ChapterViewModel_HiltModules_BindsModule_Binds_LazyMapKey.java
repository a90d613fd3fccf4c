package is.abide.ui.newimpl.bible.chapter;

/**
 * Holds a reference to the view model type and the name used as its lazy class key.
 */
public final class ChapterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChapterViewModel keepFieldType;

  /**
   * Must equal ChapterViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.bible.chapter.ChapterViewModel";
}

package is.abide.ui.newimpl.donate.free.magazine;

public final class MagazineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key below.
  static MagazineViewModel keepFieldType;

  /**
   * Must equal MagazineViewModel's fully qualified name, or the lazy class key lookup misses.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.donate.free.magazine.MagazineViewModel";
}

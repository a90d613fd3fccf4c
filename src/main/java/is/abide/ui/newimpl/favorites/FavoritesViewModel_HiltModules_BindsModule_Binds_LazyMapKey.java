package is.abide.ui.newimpl.favorites;

public final class FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key below.
  static FavoritesViewModel keepFieldType;

  /**
   * Must equal FavoritesViewModel's fully qualified name, or the lazy class key lookup misses.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.favorites.FavoritesViewModel";
}

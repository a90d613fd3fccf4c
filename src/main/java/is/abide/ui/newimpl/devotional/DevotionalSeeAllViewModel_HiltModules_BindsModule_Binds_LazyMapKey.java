package is.abide.ui.newimpl.devotional;

public final class DevotionalSeeAllViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key below.
  static DevotionalSeeAllViewModel keepFieldType;

  /**
   * Must equal DevotionalSeeAllViewModel's fully qualified name, or the lazy class key lookup
   * misses.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.devotional.DevotionalSeeAllViewModel";
}

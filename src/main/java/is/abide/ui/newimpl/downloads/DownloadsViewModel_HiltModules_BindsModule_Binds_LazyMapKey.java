package is.abide.ui.newimpl.downloads;

public final class DownloadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key below.
  static DownloadsViewModel keepFieldType;

  /**
   * Must equal DownloadsViewModel's fully qualified name, or the lazy class key lookup misses.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.downloads.DownloadsViewModel";
}

package is.abide.ui.newimpl.downloadmanager;

public final class DownloadManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key below.
  static DownloadManagerViewModel keepFieldType;

  /**
   * Must equal DownloadManagerViewModel's fully qualified name, or the lazy class key lookup
   * misses.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel";
}

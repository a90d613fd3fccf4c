package is.abide.ui.newimpl.donate.dialog;

public final class DonateDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key below.
  static DonateDialogViewModel keepFieldType;

  /**
   * Must equal DonateDialogViewModel's fully qualified name, or the lazy class key lookup misses.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.donate.dialog.DonateDialogViewModel";
}

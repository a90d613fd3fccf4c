/*
 * Holds the HistoryViewModel class name as the bind entry's string key, with a field of that type.
 */
package is.abide.ui.newimpl.personalhistory;

public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.personalhistory.HistoryViewModel";
}

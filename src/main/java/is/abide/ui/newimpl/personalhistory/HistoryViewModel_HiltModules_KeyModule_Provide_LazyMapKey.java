/*
 * Holds the HistoryViewModel class name as the key module entry's string key, with a typed field.
 */
package is.abide.ui.newimpl.personalhistory;

public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.personalhistory.HistoryViewModel";
}

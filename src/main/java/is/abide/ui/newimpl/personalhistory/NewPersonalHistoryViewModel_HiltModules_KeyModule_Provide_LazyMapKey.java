/*
 * Stores the fully qualified NewPersonalHistoryViewModel class name as the key module entry's
 * string key, with a static field of that type.
 */
package is.abide.ui.newimpl.personalhistory;

public final class NewPersonalHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewPersonalHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.personalhistory.NewPersonalHistoryViewModel";
}

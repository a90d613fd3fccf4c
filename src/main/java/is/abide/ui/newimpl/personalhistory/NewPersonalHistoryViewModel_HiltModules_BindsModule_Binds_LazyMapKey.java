/*
 * Stores the fully qualified NewPersonalHistoryViewModel class name as the bind entry's string
 * key, with a static field of that type.
 */
package is.abide.ui.newimpl.personalhistory;

public final class NewPersonalHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewPersonalHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.personalhistory.NewPersonalHistoryViewModel";
}

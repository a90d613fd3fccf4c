/*
 * References QuickHelpViewModel and holds its fully qualified name as a string key.
 */
package is.abide.ui.newimpl.today.quickhelp;

public final class QuickHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuickHelpViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel";
}

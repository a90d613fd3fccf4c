/*
 * Same class-name string key and typed field as the binds-module counterpart.
 */
package is.abide.player.ui;

public final class UiPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UiPlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.player.ui.UiPlayerViewModel";
}

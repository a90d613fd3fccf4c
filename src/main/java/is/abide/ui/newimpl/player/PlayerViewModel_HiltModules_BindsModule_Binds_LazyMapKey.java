/*
 * Stores PlayerViewModel's qualified name as a string key beside a field of that type.
 */
package is.abide.ui.newimpl.player;

public final class PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.player.PlayerViewModel";
}

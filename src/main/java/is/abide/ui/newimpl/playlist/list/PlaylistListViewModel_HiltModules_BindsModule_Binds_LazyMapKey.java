/*
 * String key of the BindsModule entry, equal to PlaylistListViewModel's full class name;
 * keepFieldType is never assigned.
 */
package is.abide.ui.newimpl.playlist.list;

public final class PlaylistListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlaylistListViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.playlist.list.PlaylistListViewModel";
}

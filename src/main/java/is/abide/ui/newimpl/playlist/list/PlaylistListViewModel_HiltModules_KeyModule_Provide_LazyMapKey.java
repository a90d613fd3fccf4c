/*
 * String key of the KeyModule entry, equal to PlaylistListViewModel's full class name;
 * keepFieldType is never assigned.
 */
package is.abide.ui.newimpl.playlist.list;

public final class PlaylistListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlaylistListViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.playlist.list.PlaylistListViewModel";
}

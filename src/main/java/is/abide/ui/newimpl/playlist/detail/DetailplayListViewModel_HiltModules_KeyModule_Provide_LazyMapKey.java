/*
 * String key of the KeyModule entry, equal to DetailplayListViewModel's full class name;
 * keepFieldType is never assigned.
 */
package is.abide.ui.newimpl.playlist.detail;

public final class DetailplayListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DetailplayListViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.playlist.detail.DetailplayListViewModel";
}

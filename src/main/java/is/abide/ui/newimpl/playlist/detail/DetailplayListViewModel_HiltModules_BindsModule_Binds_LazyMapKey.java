/*
 * String key of the BindsModule entry, equal to DetailplayListViewModel's full class name;
 * keepFieldType is never assigned.
 */
package is.abide.ui.newimpl.playlist.detail;

public final class DetailplayListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DetailplayListViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.playlist.detail.DetailplayListViewModel";
}

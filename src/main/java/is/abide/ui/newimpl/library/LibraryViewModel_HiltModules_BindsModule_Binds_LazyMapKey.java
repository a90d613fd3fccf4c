/*
 * String key of the BindsModule entry, equal to LibraryViewModel's full class name; keepFieldType
 * is never assigned.
 */
package is.abide.ui.newimpl.library;

public final class LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LibraryViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.library.LibraryViewModel";
}

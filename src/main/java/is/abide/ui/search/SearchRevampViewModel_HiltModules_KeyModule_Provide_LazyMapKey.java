/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule binding.
 */
package is.abide.ui.search;

public final class SearchRevampViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "is.abide.ui.search.SearchRevampViewModel";

  static SearchRevampViewModel keepFieldType;
}

/*
 * Records NewTopicsViewModel's fully qualified class name as a string, beside a static field of
 * that type.
 */
package is.abide.presentation.topics;

public final class NewTopicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewTopicsViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.presentation.topics.NewTopicsViewModel";
}

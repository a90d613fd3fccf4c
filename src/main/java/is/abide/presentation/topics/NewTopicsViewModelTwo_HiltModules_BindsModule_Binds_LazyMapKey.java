/*
 * Records NewTopicsViewModelTwo's fully qualified class name as a string, beside a static field of
 * that type.
 */
package is.abide.presentation.topics;

public final class NewTopicsViewModelTwo_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewTopicsViewModelTwo keepFieldType;

  public static String lazyClassKeyName = "is.abide.presentation.topics.NewTopicsViewModelTwo";
}

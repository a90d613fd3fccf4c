/*
 * Pairs a string naming NewTopicsViewModelTwo with a static field typed as that class.
 */
package is.abide.presentation.topics;

public final class NewTopicsViewModelTwo_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "is.abide.presentation.topics.NewTopicsViewModelTwo";

  static NewTopicsViewModelTwo keepFieldType;
}

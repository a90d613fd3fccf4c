/*
 * Pairs a string naming NarratorDetailViewModel with a static field typed as that class, as the
 * binds key does.
 */
package is.abide.presentation.narratordetail;

public final class NarratorDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "is.abide.presentation.narratordetail.NarratorDetailViewModel";

  static NarratorDetailViewModel keepFieldType;
}

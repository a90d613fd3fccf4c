/*
 * Records NarratorDetailViewModel's fully qualified class name as a string, beside a static field
 * of that type.
 */
package is.abide.presentation.narratordetail;

public final class NarratorDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NarratorDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.presentation.narratordetail.NarratorDetailViewModel";
}

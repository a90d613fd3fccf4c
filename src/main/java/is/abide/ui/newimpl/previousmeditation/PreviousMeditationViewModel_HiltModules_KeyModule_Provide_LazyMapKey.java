/*
 * Keys PreviousMeditationViewModel by its qualified name string; moving or renaming the class
 * requires changing this string to match.
 */
package is.abide.ui.newimpl.previousmeditation;

public final class PreviousMeditationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PreviousMeditationViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel";
}

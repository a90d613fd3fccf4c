/*
 * Pairs the class-key string for KeyModule's map entry with a field typed as BiblePlansViewModel.
 */
package is.abide.ui.newimpl.bible.plans;

public final class BiblePlansViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BiblePlansViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.bible.plans.BiblePlansViewModel";
}

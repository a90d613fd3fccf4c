/*
 * Holds the view model's fully qualified class name, which serves as the lazy map key for
 * KeyModule's provide binding.
 */
package is.abide.ui.newimpl.bible.plandetail;

public final class PagePlanCompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PagePlanCompleteViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteViewModel";
}

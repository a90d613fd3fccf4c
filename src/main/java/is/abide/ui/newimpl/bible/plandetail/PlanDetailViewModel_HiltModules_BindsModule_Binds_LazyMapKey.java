/*
 * Holds the view model's fully qualified class name, which serves as the lazy map key for
 * BindsModule's binding.
 */
package is.abide.ui.newimpl.bible.plandetail;

public final class PlanDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlanDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.bible.plandetail.PlanDetailViewModel";
}

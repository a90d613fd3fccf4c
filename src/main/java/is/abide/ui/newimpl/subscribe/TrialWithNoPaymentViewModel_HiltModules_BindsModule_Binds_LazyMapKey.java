package is.abide.ui.newimpl.subscribe;

/**
 * The class-name key of BindsModule's ViewModel map entry, with a field typed as
 * TrialWithNoPaymentViewModel so the class is kept.
 */
public final class TrialWithNoPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TrialWithNoPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.subscribe.TrialWithNoPaymentViewModel";
}

package is.abide.ui.newimpl.subscribe;

/**
 * The class-name key of KeyModule's key-set entry, with a field typed as
 * TrialWithNoPaymentViewModel so the class is kept.
 */
public final class TrialWithNoPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TrialWithNoPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.subscribe.TrialWithNoPaymentViewModel";
}

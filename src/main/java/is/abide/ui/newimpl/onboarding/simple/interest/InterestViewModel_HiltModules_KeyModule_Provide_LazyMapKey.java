package is.abide.ui.newimpl.onboarding.simple.interest;

/**
 * The class-name key of KeyModule's key-set entry, with a field typed as InterestViewModel so the
 * class is kept.
 */
public final class InterestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InterestViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.onboarding.simple.interest.InterestViewModel";
}

package is.abide.ui.newimpl.onboarding;

/**
 * The class-name key of KeyModule's key-set entry, with a field typed as OnBoardingViewModel so the
 * class is kept.
 */
public final class OnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnBoardingViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.onboarding.OnBoardingViewModel";
}

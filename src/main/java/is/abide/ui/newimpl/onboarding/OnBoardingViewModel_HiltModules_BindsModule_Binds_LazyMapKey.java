package is.abide.ui.newimpl.onboarding;

/**
 * The class-name key of BindsModule's ViewModel map entry, with a field typed as
 * OnBoardingViewModel so the class is kept.
 */
public final class OnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnBoardingViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.onboarding.OnBoardingViewModel";
}

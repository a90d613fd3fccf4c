/*
 * Pairs the fully qualified name of OnboardLoadingViewModel, held as a string key, with a static
 * field typed to that class for the bind entry.
 */
package is.abide.ui.newimpl.onboarding.simple.load;

public final class OnboardLoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardLoadingViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingViewModel";
}

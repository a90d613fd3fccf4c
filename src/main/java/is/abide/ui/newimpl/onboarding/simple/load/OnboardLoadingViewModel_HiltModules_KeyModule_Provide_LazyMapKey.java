/*
 * Holds the same OnboardLoadingViewModel class name string as the bind key class, with a field of
 * that type, for the key module's entry.
 */
package is.abide.ui.newimpl.onboarding.simple.load;

public final class OnboardLoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnboardLoadingViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingViewModel";
}

/*
 * Sets the preferences field of an OnboardingActivity from a provider. Both create overloads lead
 * to the constructor; the javax.inject overload wraps its provider first. injectMembers asks the
 * provider for a value on every call and passes it to injectPreferences, which assigns it
 * directly.
 */
package is.abide.ui.newimpl.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  public OnboardingActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new OnboardingActivity_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<OnboardingActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new OnboardingActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Calls get() once per injection, so whether instances share one UserPreferences depends on
    // the provider's binding.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(OnboardingActivity instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

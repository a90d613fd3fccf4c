/*
 * Sets the preferences field of a WelcomeFragment from a provider. Both create overloads lead to
 * the constructor; the javax.inject overload wraps its provider first. injectMembers requests a
 * value on every call and hands it to injectPreferences, which assigns the field directly.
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
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  public WelcomeFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new WelcomeFragment_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<WelcomeFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new WelcomeFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Calls get() once per injection, so whether fragments share one UserPreferences depends on
    // the provider's binding.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(WelcomeFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

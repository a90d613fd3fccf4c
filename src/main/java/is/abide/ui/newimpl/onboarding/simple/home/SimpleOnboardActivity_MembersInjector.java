/*
 * Sets SimpleOnboardActivity's prefereces field. injectMembers gets a UserPreferences from the
 * stored provider on every call and passes it to the static injectPrefereces, which assigns it
 * directly.
 */
package is.abide.ui.newimpl.onboarding.simple.home;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleOnboardActivity_MembersInjector implements MembersInjector<SimpleOnboardActivity> {
  // A provider, not a value, so each injectMembers call fetches the instance at that moment.
  private final Provider<UserPreferences> preferecesProvider;

  public SimpleOnboardActivity_MembersInjector(Provider<UserPreferences> preferecesProvider) {
    this.preferecesProvider = preferecesProvider;
  }

  public static MembersInjector<SimpleOnboardActivity> create(
      Provider<UserPreferences> preferecesProvider) {
    // Each create call returns a fresh injector; the javax overload below only wraps its provider
    // first.
    return new SimpleOnboardActivity_MembersInjector(preferecesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<SimpleOnboardActivity> create(
      javax.inject.Provider<UserPreferences> preferecesProvider) {
    return new SimpleOnboardActivity_MembersInjector(Providers.asDaggerProvider(preferecesProvider));
  }

  @Override
  public void injectMembers(SimpleOnboardActivity instance) {
    injectPrefereces(instance, preferecesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPrefereces(SimpleOnboardActivity instance, UserPreferences prefereces) {
    instance.prefereces = prefereces;
  }
}

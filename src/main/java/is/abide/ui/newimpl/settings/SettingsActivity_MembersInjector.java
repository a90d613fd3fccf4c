/*
 * Sets the preferences property of SettingsActivity from a stored provider. injectMembers fetches
 * a value and hands it to the static setter, which can also be called directly with any instance.
 * Both create overloads yield the same injector; a javax.inject provider is first wrapped into
 * Dagger's type.
 */
package is.abide.ui.newimpl.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  // Queried on every injectMembers call. Whether each call gets the same UserPreferences depends
  // on how that type is bound.
  private final Provider<UserPreferences> preferencesProvider;

  public SettingsActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new SettingsActivity_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<SettingsActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new SettingsActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each call asks the provider again, so injecting the same activity twice may assign a
    // different instance.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(SettingsActivity instance, UserPreferences preferences) {
    // Writes the lateinit property's field. Until this runs, reading preferences throws
    // UninitializedPropertyAccessException.
    instance.preferences = preferences;
  }
}

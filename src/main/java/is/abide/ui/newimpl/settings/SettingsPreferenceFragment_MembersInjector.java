/*
 * Fills SettingsPreferenceFragment's preferences property. injectMembers pulls one UserPreferences
 * from the provider given at construction and passes it to the static injectPreferences. The two
 * create overloads differ only in provider type, and the javax.inject one is adapted with
 * Providers.asDaggerProvider.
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
public final class SettingsPreferenceFragment_MembersInjector implements MembersInjector<SettingsPreferenceFragment> {
  // Final, and fixed at construction. Every injection made by this injector draws from this one
  // source.
  private final Provider<UserPreferences> preferencesProvider;

  public SettingsPreferenceFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsPreferenceFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new SettingsPreferenceFragment_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<SettingsPreferenceFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new SettingsPreferenceFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(SettingsPreferenceFragment instance) {
    // A fresh get per call; a singleton binding would return the same object each time.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(SettingsPreferenceFragment instance,
      UserPreferences preferences) {
    // Direct assignment to the lateinit property. onCreateView reads it, so injection has to
    // happen before the view is created, which the attach-time inject in the base class ensures.
    instance.preferences = preferences;
  }
}

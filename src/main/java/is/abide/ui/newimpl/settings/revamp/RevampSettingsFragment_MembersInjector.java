/*
 * Sets the preferences field of RevampSettingsFragment. injectMembers pulls a value from the
 * provider each time it runs and hands it to the static injectPreferences, which other callers can
 * use with a value they already hold. The two create overloads accept different provider types and
 * build the same injector.
 */
package is.abide.ui.newimpl.settings.revamp;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RevampSettingsFragment_MembersInjector implements MembersInjector<RevampSettingsFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  public RevampSettingsFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RevampSettingsFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new RevampSettingsFragment_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<RevampSettingsFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new RevampSettingsFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(RevampSettingsFragment instance) {
    // Whether repeated injections share one UserPreferences depends on the scope of its binding,
    // since get() is called every time.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(RevampSettingsFragment instance,
      UserPreferences preferences) {
    // Plain assignment that replaces whatever the field held before.
    instance.preferences = preferences;
  }
}

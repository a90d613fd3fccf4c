/*
 * Sets FavoritesActivity's preferences field. injectMembers asks the provider for a
 * UserPreferences on every call and passes it to the static injectPreferences, which callers may
 * also use directly with a value of their own. The two create overloads differ only in the
 * provider type they accept and build the same injector.
 */
package is.abide.ui.newimpl.favorites;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
  // Queried once per injectMembers call, so each injection gets whatever the provider returns at
  // that moment.
  private final Provider<UserPreferences> preferencesProvider;

  public FavoritesActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FavoritesActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new FavoritesActivity_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<FavoritesActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new FavoritesActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(FavoritesActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(FavoritesActivity instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

/*
 * Fills DownloadsActivity's preferences field. Each injectMembers call reads the stored provider
 * once and passes the value to the static injectPreferences. Both create overloads end in the same
 * constructor, so the injector always holds a Dagger Provider whatever type the caller had.
 */
package is.abide.ui.newimpl.downloads;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadsActivity_MembersInjector implements MembersInjector<DownloadsActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  public DownloadsActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DownloadsActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new DownloadsActivity_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<DownloadsActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new DownloadsActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(DownloadsActivity instance) {
    // The value is fetched here, not when the injector is built, so each injected activity gets
    // whatever the provider returns at that moment.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(DownloadsActivity instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

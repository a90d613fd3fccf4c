/*
 * Fills a ProfileFragment's preferences and networkUtil fields from two stored providers. Either
 * create overload builds the injector, the javax one first adapting its arguments with
 * Providers.asDaggerProvider. injectMembers calls get() on each provider and routes the values
 * through static setters that assign the fields directly.
 */
package is.abide.ui.newimpl.profile;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.NetworkUtil;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public ProfileFragment_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<UserPreferences> preferencesProvider, Provider<NetworkUtil> networkUtilProvider) {
    return new ProfileFragment_MembersInjector(preferencesProvider, networkUtilProvider);
  }

  public static MembersInjector<ProfileFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider) {
    return new ProfileFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(networkUtilProvider));
  }

  // Preferences are assigned before networkUtil, with each provider queried on every call.
  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
  }

  // Direct field write: preferences must not be private in ProfileFragment.
  public static void injectPreferences(ProfileFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  // Direct field write, so networkUtil must stay visible to this package.
  public static void injectNetworkUtil(ProfileFragment instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }
}

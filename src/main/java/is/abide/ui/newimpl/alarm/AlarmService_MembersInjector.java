/*
 * Writes a UserPreferences into an AlarmService's preferences field. injectMembers asks the
 * provider for a value on every call. The static injectPreferences does the same write with a
 * value the caller supplies.
 */
package is.abide.ui.newimpl.alarm;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

/**
 * Sets AlarmService's preferences field directly, so that field must stay non-private.
 */
public final class AlarmService_MembersInjector implements MembersInjector<AlarmService> {
  private final Provider<UserPreferences> preferencesProvider;

  public AlarmService_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AlarmService> create(Provider<UserPreferences> preferencesProvider) {
    return new AlarmService_MembersInjector(preferencesProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so callers with either provider
   * type reach the same constructor.
   */
  public static MembersInjector<AlarmService> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new AlarmService_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(AlarmService instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(AlarmService instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

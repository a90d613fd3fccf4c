/*
 * Injects a DebugScreenActivity by reading one UserPreferences from the stored provider on each
 * injectMembers call and handing it to the static injectPreferences. The static method lets
 * callers that already hold a value set the field without going through a provider.
 */
package is.abide.ui.newimpl.debug;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

/**
 * Assigns DebugScreenActivity's preferences field directly, so it must stay non-private.
 */
public final class DebugScreenActivity_MembersInjector implements MembersInjector<DebugScreenActivity> {

  private final Provider<UserPreferences> preferencesProvider;

  public DebugScreenActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DebugScreenActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new DebugScreenActivity_MembersInjector(preferencesProvider);
  }

  /**
   * Same as the other create, but the javax.inject provider is first adapted with
   * Providers.asDaggerProvider so the class only stores Dagger's Provider type.
   */
  public static MembersInjector<DebugScreenActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new DebugScreenActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(DebugScreenActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(DebugScreenActivity instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

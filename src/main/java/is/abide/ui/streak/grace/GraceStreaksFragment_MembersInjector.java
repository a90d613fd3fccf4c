/*
 * Sets the UserPreferences field of a GraceStreaksFragment from a Dagger Provider. The injector
 * keeps the provider and calls get on it at each injectMembers call. It then hands the result to
 * the static injectPreferences, which callers can also use directly with a value they already
 * hold.
 */
package is.abide.ui.streak.grace;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

public final class GraceStreaksFragment_MembersInjector implements MembersInjector<GraceStreaksFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  public GraceStreaksFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GraceStreaksFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new GraceStreaksFragment_MembersInjector(preferencesProvider);
  }

  /**
   * Wraps a javax.inject provider so that either provider kind is accepted.
   */
  public static MembersInjector<GraceStreaksFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new GraceStreaksFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(GraceStreaksFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(GraceStreaksFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

/*
 * Fills InterestFragment's preferences field. injectMembers takes a UserPreferences from the
 * stored provider on each call and hands it to the static injectPreferences.
 */
package is.abide.ui.newimpl.onboarding.simple.interest;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

/**
 * Assigns InterestFragment's preferences field directly, so it must stay non-private.
 */
public final class InterestFragment_MembersInjector implements MembersInjector<InterestFragment> {

  private final Provider<UserPreferences> preferencesProvider;

  public InterestFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<InterestFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new InterestFragment_MembersInjector(preferencesProvider);
  }

  public static MembersInjector<InterestFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    // Wraps a javax.inject provider into Dagger's Provider type before building the injector.
    return new InterestFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(InterestFragment instance) {
    // Every call asks the provider again, so whether the same instance comes back depends on that
    // provider.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(InterestFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

/*
 * Sets OnboardLoadingFragment's preferences field. injectMembers pulls a UserPreferences from the
 * provider on each call and passes it to the static injectPreferences, which can also be called
 * directly with a ready value.
 */
package is.abide.ui.newimpl.onboarding.simple.load;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

/**
 * Assigns OnboardLoadingFragment's preferences field directly, so it must stay non-private.
 */
public final class OnboardLoadingFragment_MembersInjector implements MembersInjector<OnboardLoadingFragment> {

  /**
   * Kept as a provider, so nothing is resolved until injectMembers runs.
   */
  private final Provider<UserPreferences> preferencesProvider;

  public OnboardLoadingFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<OnboardLoadingFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new OnboardLoadingFragment_MembersInjector(preferencesProvider);
  }

  public static MembersInjector<OnboardLoadingFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    // The javax.inject overload adapts its provider to Dagger's type and otherwise matches the one
    // above.
    return new OnboardLoadingFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(OnboardLoadingFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(OnboardLoadingFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

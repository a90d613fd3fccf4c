/*
 * Sets InterestSocialProofFragment's preferences field from a provider. injectMembers asks the
 * provider for a UserPreferences each time it runs and passes it to the static setter, which can
 * also be called on its own with a ready value.
 */
package is.abide.ui.newimpl.onboarding.interest;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestSocialProofFragment_MembersInjector implements MembersInjector<InterestSocialProofFragment> {
  // Held as a provider rather than a resolved value, so the UserPreferences is looked up at each
  // injection and not when this object is built.
  private final Provider<UserPreferences> preferencesProvider;

  public InterestSocialProofFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  // Each factory returns a new injector over the given provider; nothing is cached here.
  public static MembersInjector<InterestSocialProofFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new InterestSocialProofFragment_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<InterestSocialProofFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new InterestSocialProofFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(InterestSocialProofFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(InterestSocialProofFragment instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

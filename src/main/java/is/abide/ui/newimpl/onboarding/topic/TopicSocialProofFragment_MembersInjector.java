/*
 * Fills the preferences field of a TopicSocialProofFragment from a UserPreferences provider. Each
 * injectMembers call takes a fresh value from the provider and hands it to the static
 * injectPreferences for a direct field write, so the field must be visible within this package.
 * Either Provider flavour can be given to create; a javax.inject one is wrapped before it is
 * stored.
 */
package is.abide.ui.newimpl.onboarding.topic;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

public final class TopicSocialProofFragment_MembersInjector implements MembersInjector<TopicSocialProofFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  public TopicSocialProofFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TopicSocialProofFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new TopicSocialProofFragment_MembersInjector(preferencesProvider);
  }

  public static MembersInjector<TopicSocialProofFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new TopicSocialProofFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(TopicSocialProofFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(TopicSocialProofFragment instance,
      UserPreferences preferences) {
    // A repeated injection replaces the earlier value, because this is a plain assignment with no
    // check.
    instance.preferences = preferences;
  }
}

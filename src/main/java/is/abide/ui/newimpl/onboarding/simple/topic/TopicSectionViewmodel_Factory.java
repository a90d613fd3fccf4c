/*
 * Builds TopicSectionViewmodel instances for Dagger by pulling a UserPreferences from the stored
 * provider on every get call and passing it to the constructor. The two create overloads accept
 * either a Dagger or a javax.inject Provider. The javax.inject one is wrapped with
 * Providers.asDaggerProvider, so both end up in the same field. newInstance builds the view model
 * directly when a preferences object is already at hand.
 */
package is.abide.ui.newimpl.onboarding.simple.topic;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

public final class TopicSectionViewmodel_Factory implements Factory<TopicSectionViewmodel> {
  private final Provider<UserPreferences> preferencesProvider;

  public TopicSectionViewmodel_Factory(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TopicSectionViewmodel get() {
    // Asks the provider again on each call, so whether instances share one UserPreferences depends
    // on that provider's scope.
    return newInstance(preferencesProvider.get());
  }

  public static TopicSectionViewmodel_Factory create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new TopicSectionViewmodel_Factory(Providers.asDaggerProvider(preferencesProvider));
  }

  public static TopicSectionViewmodel_Factory create(
      Provider<UserPreferences> preferencesProvider) {
    return new TopicSectionViewmodel_Factory(preferencesProvider);
  }

  public static TopicSectionViewmodel newInstance(UserPreferences preferences) {
    return new TopicSectionViewmodel(preferences);
  }
}

/*
 * Fills the preferences field of a TopicsSelectionFragment from a UserPreferences provider.
 * injectMembers fetches one value per call and passes it to the static injectPreferences, which
 * assigns the field directly, so that field must be visible within this package. The create
 * overloads take either a Dagger or a javax.inject Provider and wrap the latter, so the same field
 * type is stored either way.
 */
package is.abide.ui.newimpl.onboarding.simple.topic;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

public final class TopicsSelectionFragment_MembersInjector implements MembersInjector<TopicsSelectionFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  public TopicsSelectionFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TopicsSelectionFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new TopicsSelectionFragment_MembersInjector(preferencesProvider);
  }

  public static MembersInjector<TopicsSelectionFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new TopicsSelectionFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(TopicsSelectionFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(TopicsSelectionFragment instance,
      UserPreferences preferences) {
    // Overwrites any value already in the field, so calling injectMembers twice replaces the first
    // preferences object.
    instance.preferences = preferences;
  }
}

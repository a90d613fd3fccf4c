/*
 * Sets the preferences field of a ConfirmAchievementDialog. On each call, injectMembers fetches a
 * UserPreferences from the stored provider and hands it to injectPreferences, which can also be
 * called directly with a ready value.
 */
package is.abide.ui.newimpl.achievement.confirmation;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmAchievementDialog_MembersInjector implements MembersInjector<ConfirmAchievementDialog> {
  private final Provider<UserPreferences> preferencesProvider;

  public ConfirmAchievementDialog_MembersInjector(
      Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ConfirmAchievementDialog> create(
      Provider<UserPreferences> preferencesProvider) {
    return new ConfirmAchievementDialog_MembersInjector(preferencesProvider);
  }

  // Accepts a javax.inject provider and wraps it, so the same constructor can take it.
  public static MembersInjector<ConfirmAchievementDialog> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new ConfirmAchievementDialog_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(ConfirmAchievementDialog instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ConfirmAchievementDialog instance,
      UserPreferences preferences) {
    // The field is written directly, so preferences must be accessible from this package.
    instance.preferences = preferences;
  }
}

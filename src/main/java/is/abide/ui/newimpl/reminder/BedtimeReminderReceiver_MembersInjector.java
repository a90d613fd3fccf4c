/*
 * Fills the reminderManager and preferences fields of an existing BedtimeReminderReceiver from two
 * providers that the constructor stores. Either create overload builds the injector, and the
 * javax.inject overload first wraps its providers as Dagger providers. injectMembers asks each
 * provider for a value at call time, so a provider that returns a new object gives each receiver
 * its own. The static setters let other code assign one field with a ready value and no provider.
 */
package is.abide.ui.newimpl.reminder;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

public final class BedtimeReminderReceiver_MembersInjector implements MembersInjector<BedtimeReminderReceiver> {

  private final Provider<ReminderManager> reminderManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public BedtimeReminderReceiver_MembersInjector(Provider<ReminderManager> reminderManagerProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.reminderManagerProvider = reminderManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BedtimeReminderReceiver> create(
      Provider<ReminderManager> reminderManagerProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new BedtimeReminderReceiver_MembersInjector(reminderManagerProvider, preferencesProvider);  }

  public static MembersInjector<BedtimeReminderReceiver> create(
      javax.inject.Provider<ReminderManager> reminderManagerProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new BedtimeReminderReceiver_MembersInjector(Providers.asDaggerProvider(reminderManagerProvider), Providers.asDaggerProvider(preferencesProvider));  }

  @Override
  public void injectMembers(BedtimeReminderReceiver instance) {
    // The reminder manager is set before the preferences, and neither value is kept here, so every
    // injectMembers call runs get() on both providers again.
    injectReminderManager(instance, reminderManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectReminderManager(BedtimeReminderReceiver instance,
      ReminderManager reminderManager) {
    // The field is assigned directly from this class, so it must be visible within the package and
    // cannot be private.
    instance.reminderManager = reminderManager;
  }

  public static void injectPreferences(BedtimeReminderReceiver instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

/*
 * Sets the reminder manager and user preferences fields of an AbideWakeFulBroadcastReceiver from
 * two Dagger providers. The constructor or either create overload captures the providers. Each
 * injectMembers call then asks each provider for a value and hands it to a static setter, which
 * assigns the receiver's field directly. The static setters can also be called on their own with
 * values obtained elsewhere.
 */
package is.abide.ui.newimpl.alarm;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.ui.newimpl.reminder.ReminderManager;
import is.abide.utils.UserPreferences;

public final class AbideWakeFulBroadcastReceiver_MembersInjector implements MembersInjector<AbideWakeFulBroadcastReceiver> {
  private final Provider<ReminderManager> reminderManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public AbideWakeFulBroadcastReceiver_MembersInjector(
      Provider<ReminderManager> reminderManagerProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.reminderManagerProvider = reminderManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AbideWakeFulBroadcastReceiver> create(
      Provider<ReminderManager> reminderManagerProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new AbideWakeFulBroadcastReceiver_MembersInjector(reminderManagerProvider, preferencesProvider);
  }

  /**
   * Overload for javax.inject providers: it wraps each one with Providers.asDaggerProvider, so
   * both overloads build the same kind of injector.
   */
  public static MembersInjector<AbideWakeFulBroadcastReceiver> create(
      javax.inject.Provider<ReminderManager> reminderManagerProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new AbideWakeFulBroadcastReceiver_MembersInjector(Providers.asDaggerProvider(reminderManagerProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(AbideWakeFulBroadcastReceiver instance) {
    // get() runs again on every injection, so whether receivers share an instance depends on how
    // the provider's binding is scoped, not on this class.
    injectReminderManager(instance, reminderManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectReminderManager(AbideWakeFulBroadcastReceiver instance,
      ReminderManager reminderManager) {
    // Writes the field directly from another class, so the receiver's field must not be private.
    instance.reminderManager = reminderManager;
  }

  public static void injectPreferences(AbideWakeFulBroadcastReceiver instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

/*
 * Sets the preferences field of NotificationsActivity. injectMembers takes one value from the
 * provider on each call and passes it to the static injectPreferences, which can also be called
 * with a value already at hand. The two create overloads differ only in the provider type they
 * accept; both build the same injector.
 */
package is.abide.ui.newimpl.settings.notifications;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  public NotificationsActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new NotificationsActivity_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<NotificationsActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new NotificationsActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Calls get() on every call, so whether the same UserPreferences comes back each time depends
    // on how its binding is scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(NotificationsActivity instance,
      UserPreferences preferences) {
    // Overwrites any value already in the field; nothing checks for an earlier injection.
    instance.preferences = preferences;
  }
}

/*
 * Sets the activity's preferences field from a provider. injectMembers takes one value per call
 * and passes it to injectPreferences, which assigns it. The two create overloads build the same
 * injector; the second first adapts a javax.inject provider.
 */
package is.abide.ui.newimpl.payment;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

/**
 * Assigns SubscribeActivity's preferences field directly, so it must stay non-private.
 */
public final class SubscribeActivity_MembersInjector implements MembersInjector<SubscribeActivity> {

  private final Provider<UserPreferences> preferencesProvider;

  public SubscribeActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SubscribeActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new SubscribeActivity_MembersInjector(preferencesProvider);
  }

  public static MembersInjector<SubscribeActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new SubscribeActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(SubscribeActivity instance) {
    // Calls get() on every injection; whether that yields the same UserPreferences each time
    // depends on the provider's binding.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(SubscribeActivity instance, UserPreferences preferences) {
    // A direct field write, which is why the field cannot be private.
    instance.preferences = preferences;
  }
}

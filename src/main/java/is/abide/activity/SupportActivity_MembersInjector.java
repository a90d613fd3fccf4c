/*
 * Sets the injected UserPreferences on a SupportActivity. Each injectMembers call takes a value
 * from the provider and hands it to the static injectPreferences, which assigns the field. The
 * javax.inject overload wraps its provider so that both create paths share one Dagger provider
 * type.
 */
package is.abide.activity;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  public SupportActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SupportActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new SupportActivity_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<SupportActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new SupportActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // get() is called on every injection, so whether activities share one UserPreferences depends
    // on how the provider is bound.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(SupportActivity instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

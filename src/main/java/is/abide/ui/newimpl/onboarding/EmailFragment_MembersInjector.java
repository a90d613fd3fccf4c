/*
 * Sets EmailFragment's injected UserPreferences for Dagger. The injector keeps one provider;
 * injectMembers takes a value from it and hands that value to the static injectPreferences. Other
 * generated code can call injectPreferences directly with a value it already has.
 */
package is.abide.ui.newimpl.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailFragment_MembersInjector implements MembersInjector<EmailFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  public EmailFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EmailFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new EmailFragment_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<EmailFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new EmailFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(EmailFragment instance) {
    // The provider is read again on each call, so injecting the same fragment twice assigns
    // whatever the provider returns at that moment.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(EmailFragment instance, UserPreferences preferences) {
    // Overwrites any earlier value, and a null argument is stored as given.
    instance.preferences = preferences;
  }
}

/*
 * Sets the preferences field of a ContextualActivity from a UserPreferences provider:
 * injectMembers fetches the value, and the static injectPreferences assigns it.
 */
package is.abide.ui.newimpl.contextual;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextualActivity_MembersInjector implements MembersInjector<ContextualActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  public ContextualActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  // Takes a Dagger provider as it is, without wrapping.
  public static MembersInjector<ContextualActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new ContextualActivity_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<ContextualActivity> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new ContextualActivity_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(ContextualActivity instance) {
    // The provider is queried on every call, so injecting twice can assign a different
    // UserPreferences each time.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(ContextualActivity instance, UserPreferences preferences) {
    // Overwrites any value already in the field.
    instance.preferences = preferences;
  }
}

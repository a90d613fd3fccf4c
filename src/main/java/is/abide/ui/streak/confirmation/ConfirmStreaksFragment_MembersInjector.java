/*
 * Injects a UserPreferences value into a ConfirmStreaksFragment's preferences field. A caller
 * builds the injector with either create overload. injectMembers then takes one value from the
 * stored provider and passes it to the static injectPreferences, which assigns the field directly.
 */
package is.abide.ui.streak.confirmation;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfirmStreaksFragment_MembersInjector implements MembersInjector<ConfirmStreaksFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  public ConfirmStreaksFragment_MembersInjector(
      Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ConfirmStreaksFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new ConfirmStreaksFragment_MembersInjector(preferencesProvider);
  }

  // Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
  public static MembersInjector<ConfirmStreaksFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new ConfirmStreaksFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(ConfirmStreaksFragment instance) {
    // Asks the provider for a value on every injection, so repeated calls may assign different
    // instances unless the provider is scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  // Assigns the argument as given, so the fragment's preferences field must be reachable from this
  // package.
  public static void injectPreferences(ConfirmStreaksFragment instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

/*
 * Fills GuideStepFragment's injected field. injectMembers asks the held provider for a
 * UserPreferences and passes it to injectPreferences, which writes it into the fragment's
 * preferences field. The static setter can also be called on its own with an instance already in
 * hand.
 */
package is.abide.ui.newimpl.guidestep;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuideStepFragment_MembersInjector implements MembersInjector<GuideStepFragment> {
  // Read on each injectMembers call, so every injection takes whatever instance the binding
  // supplies at that moment.
  private final Provider<UserPreferences> preferencesProvider;

  public GuideStepFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GuideStepFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new GuideStepFragment_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<GuideStepFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new GuideStepFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(GuideStepFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(GuideStepFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

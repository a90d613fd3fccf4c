/*
 * Fills PreviousMeditationFragment's prefereces field from a provider. Either create overload
 * builds the injector, and injectMembers takes one value from the provider per call and hands it
 * to the static setter.
 */
package is.abide.ui.newimpl.previousmeditation;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviousMeditationFragment_MembersInjector implements MembersInjector<PreviousMeditationFragment> {
  private final Provider<UserPreferences> preferecesProvider;

  public PreviousMeditationFragment_MembersInjector(Provider<UserPreferences> preferecesProvider) {
    this.preferecesProvider = preferecesProvider;
  }

  // Takes Dagger's own Provider type as it is, with no wrapping.
  public static MembersInjector<PreviousMeditationFragment> create(
      Provider<UserPreferences> preferecesProvider) {
    return new PreviousMeditationFragment_MembersInjector(preferecesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<PreviousMeditationFragment> create(
      javax.inject.Provider<UserPreferences> preferecesProvider) {
    return new PreviousMeditationFragment_MembersInjector(Providers.asDaggerProvider(preferecesProvider));
  }

  @Override
  public void injectMembers(PreviousMeditationFragment instance) {
    // Each call asks the provider again; whether that yields a shared instance depends on how
    // UserPreferences is bound.
    injectPrefereces(instance, preferecesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPrefereces(PreviousMeditationFragment instance,
      UserPreferences prefereces) {
    instance.prefereces = prefereces;
  }
}

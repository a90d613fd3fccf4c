/*
 * Sets the single injectable field of NarratorDetailFragment, preferences, from one provider.
 * Either create overload builds the injector; injectMembers asks the provider for a value only
 * when run and passes it to the static setter.
 */
package is.abide.ui.newimpl.narratordetail;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NarratorDetailFragment_MembersInjector implements MembersInjector<NarratorDetailFragment> {
  // Not queried in the constructor, so building the injector resolves no UserPreferences.
  private final Provider<UserPreferences> preferencesProvider;

  public NarratorDetailFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NarratorDetailFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new NarratorDetailFragment_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<NarratorDetailFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new NarratorDetailFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(NarratorDetailFragment instance) {
    // Whatever the provider returns is assigned with no check here.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(NarratorDetailFragment instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

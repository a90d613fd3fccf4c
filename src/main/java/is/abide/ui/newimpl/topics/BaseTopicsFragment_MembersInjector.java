/*
 * Fills BaseTopicsFragment's preferences field. A Provider is stored at construction, and each
 * injectMembers call asks it for one UserPreferences and assigns it through the static
 * injectPreferences.
 */
package is.abide.ui.newimpl.topics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseTopicsFragment_MembersInjector implements MembersInjector<BaseTopicsFragment> {
  // Queried once per injectMembers call. Whether each get returns a new instance depends on the
  // provider's binding.
  private final Provider<UserPreferences> preferencesProvider;

  public BaseTopicsFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseTopicsFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new BaseTopicsFragment_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<BaseTopicsFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new BaseTopicsFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(BaseTopicsFragment instance) {
    // The value is fetched at injection time, not when the injector is built.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(BaseTopicsFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

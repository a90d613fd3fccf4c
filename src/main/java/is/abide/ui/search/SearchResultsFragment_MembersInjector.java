/*
 * Sets the search results fragment's injected preferences field from a provider. injectMembers
 * pulls one UserPreferences for each call and passes it to the static setter, which other code can
 * also call directly with a value it already holds.
 */
package is.abide.ui.search;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  public SearchResultsFragment_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(
      Provider<UserPreferences> preferencesProvider) {
    return new SearchResultsFragment_MembersInjector(preferencesProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<SearchResultsFragment> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new SearchResultsFragment_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // get() is called on every injection, so whether two fragments share a UserPreferences depends
    // on how its binding is scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectPreferences(SearchResultsFragment instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

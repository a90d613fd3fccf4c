/*
 * Fills the preferences field of an AddToPlaylistFromPlayerBottomSheetDialog with a
 * UserPreferences taken from a provider. The create overloads build the injector, and
 * injectMembers is then called with an existing dialog instance. It assigns the field rather than
 * constructing the dialog.
 */
package is.abide.player.playlist;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToPlaylistFromPlayerBottomSheetDialog_MembersInjector implements MembersInjector<AddToPlaylistFromPlayerBottomSheetDialog> {
  private final Provider<UserPreferences> preferencesProvider;

  public AddToPlaylistFromPlayerBottomSheetDialog_MembersInjector(
      Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AddToPlaylistFromPlayerBottomSheetDialog> create(
      Provider<UserPreferences> preferencesProvider) {
    return new AddToPlaylistFromPlayerBottomSheetDialog_MembersInjector(preferencesProvider);
  }

  public static MembersInjector<AddToPlaylistFromPlayerBottomSheetDialog> create(
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new AddToPlaylistFromPlayerBottomSheetDialog_MembersInjector(Providers.asDaggerProvider(preferencesProvider));
  }

  @Override
  public void injectMembers(AddToPlaylistFromPlayerBottomSheetDialog instance) {
    // The provider is asked for a value at each injection, so each dialog gets whatever the
    // provider returns at that moment.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(AddToPlaylistFromPlayerBottomSheetDialog instance,
      UserPreferences preferences) {
    // Writes the field directly, which requires preferences to be non-private and reachable from
    // this package.
    instance.preferences = preferences;
  }
}

/*
 * Sets the api field of an AddToPlaylistBottomSheetFragment, the Endpoints its track search asks,
 * from a stored provider.
 */
package is.abide.ui.newimpl.playlist.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import is.abide.repository.api.Endpoints;

public final class AddToPlaylistBottomSheetFragment_MembersInjector implements MembersInjector<AddToPlaylistBottomSheetFragment> {
  /**
   * Asked once for each injectMembers call.
   */
  private final Provider<Endpoints> apiProvider;

  public AddToPlaylistBottomSheetFragment_MembersInjector(Provider<Endpoints> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AddToPlaylistBottomSheetFragment> create(
      Provider<Endpoints> apiProvider) {
    return new AddToPlaylistBottomSheetFragment_MembersInjector(apiProvider);
  }

  /**
   * Takes a value from the provider on every call and writes it into the fragment's api field.
   */
  @Override
  public void injectMembers(AddToPlaylistBottomSheetFragment instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(AddToPlaylistBottomSheetFragment instance, Endpoints api) {
    instance.api = api;
  }
}

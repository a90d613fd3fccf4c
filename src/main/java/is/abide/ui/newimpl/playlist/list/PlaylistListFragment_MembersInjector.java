/*
 * Sets the trackRepository field of a PlaylistListFragment from a stored provider. Each
 * injectMembers call fetches one repository and passes it to the static setter.
 */
package is.abide.ui.newimpl.playlist.list;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.TrackRepository;

public final class PlaylistListFragment_MembersInjector implements MembersInjector<PlaylistListFragment> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  public PlaylistListFragment_MembersInjector(
      Provider<TrackRepository> trackRepositoryProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  public static MembersInjector<PlaylistListFragment> create(
      Provider<TrackRepository> trackRepositoryProvider) {
    return new PlaylistListFragment_MembersInjector(trackRepositoryProvider);
  }

  /**
   * Converts a javax.inject provider to Dagger's provider type before storing it.
   */
  public static MembersInjector<PlaylistListFragment> create(
      javax.inject.Provider<TrackRepository> trackRepositoryProvider) {
    return new PlaylistListFragment_MembersInjector(Providers.asDaggerProvider(trackRepositoryProvider));
  }

  @Override
  public void injectMembers(PlaylistListFragment instance) {
    injectTrackRepository(instance, trackRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private; the value is stored exactly as
   * given.
   */
  public static void injectTrackRepository(PlaylistListFragment instance,
      TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }
}

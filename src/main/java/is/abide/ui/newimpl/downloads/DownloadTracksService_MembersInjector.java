/*
 * Fills DownloadTracksService's trackRepository. injectMembers takes one value from the stored
 * provider and hands it to the static setter. Callers holding a javax.inject provider use the
 * second create overload, which adapts it with Providers.asDaggerProvider.
 */
package is.abide.ui.newimpl.downloads;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.repository.TrackRepository;

/**
 * Sets the trackRepository field of a DownloadTracksService directly, in the shape Hilt generates.
 */
public final class DownloadTracksService_MembersInjector implements MembersInjector<DownloadTracksService> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  public DownloadTracksService_MembersInjector(Provider<TrackRepository> trackRepositoryProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  public static MembersInjector<DownloadTracksService> create(Provider<TrackRepository> trackRepositoryProvider) {
    return new DownloadTracksService_MembersInjector(trackRepositoryProvider);
  }

  public static MembersInjector<DownloadTracksService> create(javax.inject.Provider<TrackRepository> trackRepositoryProvider) {
    return new DownloadTracksService_MembersInjector(Providers.asDaggerProvider(trackRepositoryProvider));
  }

  @Override
  public void injectMembers(DownloadTracksService instance) {
    // The provider is consulted here, at injection time, once per injected service.
    injectTrackRepository(instance, trackRepositoryProvider.get());
  }

  public static void injectTrackRepository(DownloadTracksService instance, TrackRepository trackRepository) {
    // A direct assignment is possible because the lateinit var's backing field takes the public
    // visibility of its setter.
    instance.trackRepository = trackRepository;
  }
}

/*
 * Supplies a MediaDownloadService with the Media3 DownloadManager and DownloadNotificationHelper
 * it uses, taking both from Dagger providers. The constructor or a create overload stores the two
 * providers. injectMembers then asks each provider for an instance and passes it to a static
 * setter that assigns the matching field. Either setter can also be called on its own to set just
 * one field.
 */
package is.abide.player.service.download;

import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MediaDownloadService_MembersInjector implements MembersInjector<MediaDownloadService> {
  /**
   * Holds a provider rather than a manager, so no DownloadManager is obtained until injectMembers
   * runs.
   */
  private final Provider<DownloadManager> mediaDownloadManagerProvider;

  private final Provider<DownloadNotificationHelper> downloadNotificationHelperProvider;

  public MediaDownloadService_MembersInjector(Provider<DownloadManager> mediaDownloadManagerProvider,
      Provider<DownloadNotificationHelper> downloadNotificationHelperProvider) {
    this.mediaDownloadManagerProvider = mediaDownloadManagerProvider;
    this.downloadNotificationHelperProvider = downloadNotificationHelperProvider;
  }

  public static MembersInjector<MediaDownloadService> create(
      Provider<DownloadManager> mediaDownloadManagerProvider,
      Provider<DownloadNotificationHelper> downloadNotificationHelperProvider) {
    return new MediaDownloadService_MembersInjector(mediaDownloadManagerProvider, downloadNotificationHelperProvider);
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider so the stored fields hold
   * Dagger providers whichever overload is used.
   */
  public static MembersInjector<MediaDownloadService> create(
      javax.inject.Provider<DownloadManager> mediaDownloadManagerProvider,
      javax.inject.Provider<DownloadNotificationHelper> downloadNotificationHelperProvider) {
    return new MediaDownloadService_MembersInjector(Providers.asDaggerProvider(mediaDownloadManagerProvider), Providers.asDaggerProvider(downloadNotificationHelperProvider));
  }

  @Override
  public void injectMembers(MediaDownloadService instance) {
    // Both providers are queried on every injectMembers call, not at construction. The download
    // manager is assigned before the notification helper.
    injectMediaDownloadManager(instance, mediaDownloadManagerProvider.get());
    injectDownloadNotificationHelper(instance, downloadNotificationHelperProvider.get());
  }

  public static void injectMediaDownloadManager(MediaDownloadService instance,
      DownloadManager mediaDownloadManager) {
    // Writes the field directly with no null check, so the service's field must be accessible from
    // this package.
    instance.mediaDownloadManager = mediaDownloadManager;
  }

  public static void injectDownloadNotificationHelper(MediaDownloadService instance,
      DownloadNotificationHelper downloadNotificationHelper) {
    instance.downloadNotificationHelper = downloadNotificationHelper;
  }
}

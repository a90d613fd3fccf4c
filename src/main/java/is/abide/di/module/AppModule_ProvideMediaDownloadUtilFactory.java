/*
 * Supplies MediaDownloadUtil from the Application and Media3's offline DownloadManager: get()
 * reads both from the stored providers and hands them to AppModule's provideMediaDownloadUtil. The
 * manager type is androidx.media3.exoplayer.offline.DownloadManager, so this binding depends on
 * the Media3 manager binding, not on the app's own is.abide.download.DownloadManager.
 */
package is.abide.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.player.offline.MediaDownloadUtil;

@SuppressWarnings("nullness")
public final class AppModule_ProvideMediaDownloadUtilFactory implements Factory<MediaDownloadUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<androidx.media3.exoplayer.offline.DownloadManager> downloadManagerProvider;

  public AppModule_ProvideMediaDownloadUtilFactory(Provider<Application> applicationProvider, Provider<androidx.media3.exoplayer.offline.DownloadManager> downloadManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public MediaDownloadUtil get() {
    // The Application is obtained before the download manager, following argument order.
    return provideMediaDownloadUtil(applicationProvider.get(), downloadManagerProvider.get());
  }

  public static AppModule_ProvideMediaDownloadUtilFactory create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<androidx.media3.exoplayer.offline.DownloadManager> downloadManagerProvider) {
    return new AppModule_ProvideMediaDownloadUtilFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(downloadManagerProvider));
  }

  public static AppModule_ProvideMediaDownloadUtilFactory create(Provider<Application> applicationProvider, Provider<androidx.media3.exoplayer.offline.DownloadManager> downloadManagerProvider) {
    return new AppModule_ProvideMediaDownloadUtilFactory(applicationProvider, downloadManagerProvider);
  }

  public static MediaDownloadUtil provideMediaDownloadUtil(Application application, androidx.media3.exoplayer.offline.DownloadManager downloadManager) {
    // checkNotNullFromProvides throws NullPointerException if provideMediaDownloadUtil returns
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaDownloadUtil(application, downloadManager));
  }
}

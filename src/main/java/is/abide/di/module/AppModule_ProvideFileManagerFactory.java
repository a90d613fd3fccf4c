/*
 * Builds a LocalFilesManager from the app's DownloadManager: get() asks the stored provider for an
 * is.abide.download.DownloadManager and passes it to AppModule's provideFileManager. Any graph
 * that yields a LocalFilesManager through this factory must therefore also be able to supply that
 * DownloadManager type.
 */
package is.abide.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.download.DownloadManager;
import is.abide.download.LocalFilesManager;

@SuppressWarnings("nullness")
public final class AppModule_ProvideFileManagerFactory implements Factory<LocalFilesManager> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public AppModule_ProvideFileManagerFactory(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public LocalFilesManager get() {
    return provideFileManager(downloadManagerProvider.get());
  }

  public static AppModule_ProvideFileManagerFactory create(javax.inject.Provider<DownloadManager> downloadManagerProvider) {
    return new AppModule_ProvideFileManagerFactory(Providers.asDaggerProvider(downloadManagerProvider));
  }

  public static AppModule_ProvideFileManagerFactory create(Provider<DownloadManager> downloadManagerProvider) {
    return new AppModule_ProvideFileManagerFactory(downloadManagerProvider);
  }

  public static LocalFilesManager provideFileManager(DownloadManager downloadManager) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFileManager(downloadManager));
  }
}

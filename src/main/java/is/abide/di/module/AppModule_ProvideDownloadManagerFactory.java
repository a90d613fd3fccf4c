/*
 * Supplies the app's own is.abide.download.DownloadManager from AppModule's no-argument
 * provideDownloadManager. The factory holds no state, so create() returns the single instance kept
 * in InstanceHolder.
 */
package is.abide.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import is.abide.download.DownloadManager;

@SuppressWarnings("nullness")
public final class AppModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  @Override
  public DownloadManager get() {
    return provideDownloadManager();
  }

  public static AppModule_ProvideDownloadManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadManager provideDownloadManager() {
    // A null return from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadManager());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideDownloadManagerFactory INSTANCE = new AppModule_ProvideDownloadManagerFactory();
  }
}

/*
 * Supplies Media3's DownloadNotificationHelper by handing the Application from the stored provider
 * to AppModule's provideDownloadNotificationHelper each time get() runs. The two create overloads
 * differ only in provider type: javax.inject providers are wrapped by Providers.asDaggerProvider
 * before reaching the constructor. The static method lets callers that already hold an Application
 * reach the module directly.
 */
package is.abide.di.module;

import android.app.Application;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("nullness")
public final class AppModule_ProvideDownloadNotificationHelperFactory implements Factory<DownloadNotificationHelper> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDownloadNotificationHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadNotificationHelper get() {
    return provideDownloadNotificationHelper(applicationProvider.get());
  }

  public static AppModule_ProvideDownloadNotificationHelperFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new AppModule_ProvideDownloadNotificationHelperFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_ProvideDownloadNotificationHelperFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideDownloadNotificationHelperFactory(applicationProvider);
  }

  public static DownloadNotificationHelper provideDownloadNotificationHelper(Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadNotificationHelper(application));
  }
}

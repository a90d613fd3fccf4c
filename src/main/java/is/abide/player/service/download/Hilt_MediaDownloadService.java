/*
 * Passes the notification settings straight to Media3's DownloadService and injects the fields
 * before super.onCreate. This order matters because the base service asks for the download manager
 * during its own onCreate. The component comes from a ServiceComponentManager that is built once
 * behind a double-checked lock.
 */
package is.abide.player.service.download;

import androidx.media3.exoplayer.offline.DownloadService;
import androidx.annotation.CallSuper;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MediaDownloadService in the shape Hilt generates: onCreate injects the service's fields from a
 * service component built from the application's component.
 */
@OptIn(markerClass = UnstableApi.class)
public abstract class Hilt_MediaDownloadService extends DownloadService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager() never sees a partly built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected Hilt_MediaDownloadService(int foregroundNotificationId,
      long foregroundNotificationUpdateInterval, String channelId, int channelNameResourceId,
      int channelDescriptionResourceId) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, channelDescriptionResourceId);
  }

  @CallSuper
  @Override
  public void onCreate() {
    // If injection came after super.onCreate, the base service would reach getDownloadManager()
    // while its lateinit fields are still unset.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-tested under the lock so that only one manager is ever created.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a second call on this instance does nothing.
      injected = true;
      ((MediaDownloadService_GeneratedInjector) this.generatedComponent()).injectMediaDownloadService(UnsafeCasts.<MediaDownloadService>unsafeCast(this));
    }
  }
}

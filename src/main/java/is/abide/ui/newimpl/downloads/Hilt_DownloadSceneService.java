/*
 * Injects DownloadSceneService before the platform's onCreate runs. The component manager is built
 * on first use, under double-checked locking, and inject() reaches the service's injector through
 * it. onStartCommand only comes after onCreate, so sceneRepository is set before any start command
 * reads it.
 */
package is.abide.ui.newimpl.downloads;

import android.app.Service;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of DownloadSceneService in the shape Hilt generates: onCreate injects the service's fields from a
 * service component built from the application's component.
 */
public abstract class Hilt_DownloadSceneService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate sets the fields before any later onCreate code can read
    // them.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists; the inner check stops two threads
    // from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // The flag keeps a repeated inject() from injecting the fields a second time.
    if (!injected) {
      injected = true;
      ((DownloadSceneService_GeneratedInjector) this.generatedComponent()).injectDownloadSceneService(UnsafeCasts.<DownloadSceneService>unsafeCast(this));
    }
  }
}

/*
 * Connects the application to its injection component: componentManager holds a supplier that
 * builds the component around this application, generatedComponent hands that component out, and
 * hiltInternalInject uses it to fill AbideApp's @Inject fields once.
 */
package is.abide.core;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AbideApp in the shape Hilt generates: builds the singleton component on first use and
 * injects the application before its onCreate runs.
 */
public abstract class Hilt_AbideApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a second call to hiltInternalInject does nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAbideApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AbideApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * A subclass onCreate that skips the call to super never gets its fields injected.
   */
  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate, so AbideApp's fields are already set when its own onCreate body
    // reads them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((AbideApp_GeneratedInjector) generatedComponent()).injectAbideApp(UnsafeCasts.<AbideApp>unsafeCast(this));
    }
  }
}

/*
 * A receiver has no lifecycle callback before a broadcast arrives, so injection happens inside
 * onReceive, using the component reached from the Context it is given.
 */
package is.abide.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of BrazeBroadcastReceiver in the shape Hilt generates: the first onReceive injects the receiver's fields
 * from the application's component.
 */
public abstract class Hilt_BrazeBroadcastReceiver extends BroadcastReceiver {
  /**
   * Volatile for the unlocked first check in inject(). The flag is set only after the injector
   * returns, so a failed injection is tried again on the next broadcast.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BrazeBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBrazeBroadcastReceiver(UnsafeCasts.<BrazeBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}

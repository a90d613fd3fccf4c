/*
 * A Dagger Factory that produces PlayerTimerViewModel_AssistedFactory objects. It holds the
 * Application Provider and passes it on without resolving it, so the Application is looked up only
 * later, when the assisted factory creates a view model.
 */
package is.abide.ui.newimpl.player.playertimer;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerTimerViewModel_AssistedFactory_Factory implements Factory<PlayerTimerViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  public PlayerTimerViewModel_AssistedFactory_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PlayerTimerViewModel_AssistedFactory get() {
    // Each get() delegates to newInstance, so every call yields a new assisted factory that shares
    // the same stored provider.
    return newInstance(appProvider);
  }

  public static PlayerTimerViewModel_AssistedFactory_Factory create(Provider<Application> appProvider) {
    return new PlayerTimerViewModel_AssistedFactory_Factory(appProvider);
  }

  public static PlayerTimerViewModel_AssistedFactory newInstance(Provider<Application> app) {
    return new PlayerTimerViewModel_AssistedFactory(app);
  }
}

/*
 * Builds PlayerViewModel from an Application provider: each get() asks the provider afresh and
 * constructs a new model, and the static create overloads accept either provider type, adapting
 * the javax.inject one first.
 */
package is.abide.ui.newimpl.player;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@DaggerGenerated
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<Application> appProvider;

  public PlayerViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PlayerViewModel get() {
    return newInstance(appProvider.get());
  }

  public static PlayerViewModel_Factory create(javax.inject.Provider<Application> appProvider) {
    // Wraps the javax.inject provider so the single field type can hold both kinds.
    return new PlayerViewModel_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static PlayerViewModel_Factory create(Provider<Application> appProvider) {
    return new PlayerViewModel_Factory(appProvider);
  }

  public static PlayerViewModel newInstance(Application app) {
    return new PlayerViewModel(app);
  }
}

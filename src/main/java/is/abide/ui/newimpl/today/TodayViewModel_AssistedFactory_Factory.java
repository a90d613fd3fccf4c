/*
 * Supplies TodayViewModel_AssistedFactory to Dagger by passing the stored application provider
 * through newInstance on each get.
 */
package is.abide.ui.newimpl.today;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayViewModel_AssistedFactory_Factory implements Factory<TodayViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  public TodayViewModel_AssistedFactory_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public TodayViewModel_AssistedFactory get() {
    return newInstance(appProvider);
  }

  public static TodayViewModel_AssistedFactory_Factory create(Provider<Application> appProvider) {
    return new TodayViewModel_AssistedFactory_Factory(appProvider);
  }

  /**
   * Static path for callers that already hold the provider; it can reach the package-private
   * constructor because it sits in the same package.
   */
  public static TodayViewModel_AssistedFactory newInstance(Provider<Application> app) {
    return new TodayViewModel_AssistedFactory(app);
  }
}

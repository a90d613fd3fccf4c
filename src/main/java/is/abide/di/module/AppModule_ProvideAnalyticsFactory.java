/*
 * Supplies Analytics from AppModule's no-argument provideAnalytics. With no dependencies the
 * factory holds no state, so create() hands out one shared instance kept in InstanceHolder.
 */
package is.abide.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import is.abide.analytics.Analytics;

@SuppressWarnings("nullness")
public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  @Override
  public Analytics get() {
    return provideAnalytics();
  }

  public static AppModule_ProvideAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Analytics provideAnalytics() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalytics());
  }

  /**
   * The holder class is initialised, and the instance built, on the first create() call.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideAnalyticsFactory INSTANCE = new AppModule_ProvideAnalyticsFactory();
  }
}

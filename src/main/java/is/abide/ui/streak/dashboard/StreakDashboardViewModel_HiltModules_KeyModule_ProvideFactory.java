/*
 * Exposes KeyModule's boolean as a Dagger Factory. create returns one shared instance kept in a
 * nested holder class. get and provide both delegate to KeyModule.provide, so every call yields
 * true.
 */
package is.abide.ui.streak.dashboard;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StreakDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StreakDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StreakDashboardViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building INSTANCE until create first reads it, relying on JVM class
  // initialization to do this once.
  private static final class InstanceHolder {
    static final StreakDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StreakDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule's boolean as a Factory. get always returns true, and create hands out one
 * shared instance that the holder class builds on first use.
 */
package is.abide.ui.newimpl.achievement.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AchievementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AchievementViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization runs only when create first reads INSTANCE.
  private static final class InstanceHolder {
    static final AchievementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AchievementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

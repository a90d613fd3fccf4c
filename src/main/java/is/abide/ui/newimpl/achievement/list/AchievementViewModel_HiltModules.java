/*
 * Registers AchievementViewModel under its class key in two maps. BindsModule adds the instance to
 * a map of ViewModel, and KeyModule adds true to a map of Boolean under the same key.
 */
package is.abide.ui.newimpl.achievement.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AchievementViewModel_HiltModules {
  private AchievementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AchievementViewModel.class)
    public abstract ViewModel binds(AchievementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AchievementViewModel.class)
    public static boolean provide() {
      // The value only marks the key as present.
      return true;
    }
  }
}

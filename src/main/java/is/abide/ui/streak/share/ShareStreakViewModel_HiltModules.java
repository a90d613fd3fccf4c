package is.abide.ui.streak.share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers ShareStreakViewModel under its lazy class key: BindsModule puts it in the ViewModel map
 * of the ViewModel component, KeyModule puts true in the key set of the retained component.
 */
public final class ShareStreakViewModel_HiltModules {
  private ShareStreakViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShareStreakViewModel.class)
    public abstract ViewModel binds(ShareStreakViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShareStreakViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}

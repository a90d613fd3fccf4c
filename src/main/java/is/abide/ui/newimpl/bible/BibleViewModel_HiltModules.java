package is.abide.ui.newimpl.bible;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger modules that register BibleViewModel in the view model maps keyed by its class, in the shape Hilt
 * generates.
 */
public final class BibleViewModel_HiltModules {
  private BibleViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BibleViewModel.class)
    public abstract ViewModel binds(BibleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BibleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

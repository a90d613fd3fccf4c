package is.abide.ui.newimpl.bible.seeall;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger modules that register SeeAllBibleViewModel in the view model maps keyed by its class, in the shape Hilt
 * generates.
 */
public final class SeeAllBibleViewModel_HiltModules {
  private SeeAllBibleViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SeeAllBibleViewModel.class)
    public abstract ViewModel binds(SeeAllBibleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SeeAllBibleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

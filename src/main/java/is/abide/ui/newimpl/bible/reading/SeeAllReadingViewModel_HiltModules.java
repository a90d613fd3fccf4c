package is.abide.ui.newimpl.bible.reading;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger modules that register SeeAllReadingViewModel in the view model maps keyed by its class, in the shape Hilt
 * generates.
 */
public final class SeeAllReadingViewModel_HiltModules {
  private SeeAllReadingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SeeAllReadingViewModel.class)
    public abstract ViewModel binds(SeeAllReadingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SeeAllReadingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

package is.abide.ui.newimpl.bible.chapter;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger modules that register ChapterViewModel in the view model maps keyed by its class, in the shape Hilt
 * generates.
 */
public final class ChapterViewModel_HiltModules {
  private ChapterViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ChapterViewModel.class)
    public abstract ViewModel binds(ChapterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ChapterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

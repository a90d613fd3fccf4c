package is.abide.ui.newimpl.donate.free.magazine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only holds the two modules that register MagazineViewModel; never instantiated.
 */
public final class MagazineViewModel_HiltModules {
  private MagazineViewModel_HiltModules() {}

  /**
   * Registers {@link MagazineViewModel} as a key in the view model map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MagazineViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters here; the map value is always true.
      return true;
    }
  }

  /**
   * Binds {@link MagazineViewModel} into the view model map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must use the same class key as KeyModule so both maps name the same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MagazineViewModel.class)
    public abstract ViewModel binds(MagazineViewModel viewModel);
  }
}

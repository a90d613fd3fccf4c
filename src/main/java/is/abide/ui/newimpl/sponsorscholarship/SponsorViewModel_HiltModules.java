package is.abide.ui.newimpl.sponsorscholarship;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers SponsorViewModel under its lazy class key: BindsModule puts it in the ViewModel map of
 * the ViewModel component, KeyModule puts true in the key set of the retained component.
 */
public final class SponsorViewModel_HiltModules {
  private SponsorViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SponsorViewModel.class)
    public abstract ViewModel binds(SponsorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SponsorViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}

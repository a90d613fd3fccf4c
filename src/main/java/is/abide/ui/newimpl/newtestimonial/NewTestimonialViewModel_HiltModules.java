package is.abide.ui.newimpl.newtestimonial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers NewTestimonialViewModel under its lazy class key: BindsModule puts it in the ViewModel
 * map of the ViewModel component, KeyModule puts true in the key set of the retained component.
 */
public final class NewTestimonialViewModel_HiltModules {
  private NewTestimonialViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewTestimonialViewModel.class)
    public abstract ViewModel binds(NewTestimonialViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewTestimonialViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}

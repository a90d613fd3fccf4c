/*
 * Registers OnboardLoadingViewModel in two maps keyed by its lazy class key: BindsModule adds it
 * as a ViewModel, and KeyModule adds true under the same key to mark it present.
 */
package is.abide.ui.newimpl.onboarding.simple.load;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardLoadingViewModel_HiltModules {
  // Only holds the nested modules and is never instantiated.
  private OnboardLoadingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardLoadingViewModel.class)
    public abstract ViewModel binds(OnboardLoadingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardLoadingViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters, so the value is always true.
      return true;
    }
  }
}

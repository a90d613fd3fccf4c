/*
 * Registers QuickHelpViewModel in two class-keyed maps: BindsModule adds it as a ViewModel, and
 * KeyModule adds the value true under the same key to mark it present.
 */
package is.abide.ui.newimpl.today.quickhelp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuickHelpViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private QuickHelpViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuickHelpViewModel.class)
    public abstract ViewModel binds(QuickHelpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuickHelpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

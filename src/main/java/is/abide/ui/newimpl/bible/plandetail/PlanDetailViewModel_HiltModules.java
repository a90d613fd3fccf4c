/*
 * Dagger modules that register PlanDetailViewModel in two maps keyed by its class. BindsModule
 * adds it as a ViewModel entry, and KeyModule adds a Boolean flag under the same key.
 */
package is.abide.ui.newimpl.bible.plandetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlanDetailViewModel_HiltModules {
  private PlanDetailViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PlanDetailViewModel.class)
    public abstract ViewModel binds(PlanDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The returned value is always true, so the entry records only that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PlanDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

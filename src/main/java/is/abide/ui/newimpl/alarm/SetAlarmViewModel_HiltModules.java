/*
 * Registers SetAlarmViewModel with Hilt through two Dagger modules: one puts the view model into
 * the ViewModel map, the other adds its class key.
 */
package is.abide.ui.newimpl.alarm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SetAlarmViewModel_HiltModules {
  private SetAlarmViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds SetAlarmViewModel to the Hilt ViewModel map, keyed by its class name string.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SetAlarmViewModel.class)
    public abstract ViewModel binds(SetAlarmViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is a placeholder; the factory reads only the key, which lists SetAlarmViewModel
     * among the injectable view models.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SetAlarmViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

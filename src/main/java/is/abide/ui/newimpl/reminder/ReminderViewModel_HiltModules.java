/*
 * Registers ReminderViewModel with Hilt under a lazy class key: BindsModule binds it into the
 * ViewModel map, and KeyModule adds an entry under the same key to the retained component's key
 * set.
 */
package is.abide.ui.newimpl.reminder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReminderViewModel_HiltModules {
  private ReminderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds ReminderViewModel to the Hilt ViewModel map, keyed by its class name string.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReminderViewModel.class)
    public abstract ViewModel binds(ReminderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReminderViewModel.class)
    public static boolean provide() {
      // The value is always true; only the key's presence marks this ViewModel as available.
      return true;
    }
  }
}

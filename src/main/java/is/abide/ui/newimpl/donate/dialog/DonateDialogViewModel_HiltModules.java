/*
 * Registers DonateDialogViewModel under its lazy class key in two maps: BindsModule maps the key
 * to the injected view model, and KeyModule maps the same key to true so Hilt knows the class is
 * available.
 */
package is.abide.ui.newimpl.donate.dialog;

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
public final class DonateDialogViewModel_HiltModules {
  private DonateDialogViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DonateDialogViewModel.class)
    public abstract ViewModel binds(DonateDialogViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DonateDialogViewModel.class)
    public static boolean provide() {
      // The value is fixed; only the key's presence carries meaning.
      return true;
    }
  }
}

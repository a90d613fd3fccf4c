package is.abide.ui.newimpl.today.quickhelp;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the assisted factory into the view model factory map, keyed by the view model's class name.
 */
@dagger.Module
public interface QuickHelpViewModel_HiltModule {
  /**
   * Must equal QuickHelpViewModel's fully qualified name. Moving or renaming the class without
   * updating this key breaks lookup.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(QuickHelpViewModel_AssistedFactory factory);
}

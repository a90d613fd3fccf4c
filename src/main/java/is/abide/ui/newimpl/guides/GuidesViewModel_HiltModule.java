package is.abide.ui.newimpl.guides;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This is dagger generated code. It tracks the ViewModel binding for the
 * class is.abide.ui.newimpl.guides.GuidesViewModel
 */
@dagger.Module
public interface GuidesViewModel_HiltModule {
  /**
   * The map key must equal the view model's fully qualified class name, because the factory is
   * found by that string.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.guides.GuidesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(GuidesViewModel_AssistedFactory factory);
}

package is.abide.ui.newimpl.today;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the assisted factory into the view model factory map, keyed by the view model's class name.
 */
@dagger.Module
public interface TodayViewModel_HiltModule {
  /**
   * This string must stay identical to TodayViewModel's fully qualified name, or a lookup by class
   * name fails.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.today.TodayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TodayViewModel_AssistedFactory factory);
}

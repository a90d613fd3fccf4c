/*
 * Binds SleepViewModel_AssistedFactory into the Dagger view model factory map, keyed by
 * SleepViewModel's fully qualified class name.
 */
package is.abide.ui.newimpl.sleep;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SleepViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.sleep.SleepViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SleepViewModel_AssistedFactory factory);
}

/*
 * Module that adds HistoryViewModel_AssistedFactory to the string-keyed map of view model
 * factories, under HistoryViewModel's fully qualified class name.
 */
package is.abide.ui.newimpl.personalhistory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface HistoryViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.personalhistory.HistoryViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(HistoryViewModel_AssistedFactory factory);
}

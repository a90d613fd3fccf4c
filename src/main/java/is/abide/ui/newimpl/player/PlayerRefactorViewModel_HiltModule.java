/*
 * Module that adds PlayerRefactorViewModel_AssistedFactory to the string-keyed map of view model
 * factories, under PlayerRefactorViewModel's fully qualified class name.
 */
package is.abide.ui.newimpl.player;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PlayerRefactorViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.player.PlayerRefactorViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PlayerRefactorViewModel_AssistedFactory factory);
}

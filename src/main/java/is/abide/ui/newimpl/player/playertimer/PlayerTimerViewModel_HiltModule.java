/*
 * Registers PlayerTimerViewModel_AssistedFactory as one entry in a Dagger multibound map of view
 * model factories.
 */
package is.abide.ui.newimpl.player.playertimer;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PlayerTimerViewModel_HiltModule {
  /**
   * The map key is the view model's fully qualified class name. A lookup must use exactly this
   * string to reach the factory, so renaming or moving the class without changing the key breaks
   * the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.player.playertimer.PlayerTimerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PlayerTimerViewModel_AssistedFactory factory);
}

/*
 * Registers PreviousMeditationViewModel_AssistedFactory in the Dagger multibound map of view model
 * factories.
 */
package is.abide.ui.newimpl.previousmeditation;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PreviousMeditationViewModel_HiltModule {
  /**
   * The key must match the view model's fully qualified class name exactly. Otherwise a map lookup
   * for that class finds no factory.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PreviousMeditationViewModel_AssistedFactory factory);
}

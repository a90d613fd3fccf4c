package is.abide.ui.newimpl.today.dailymeditation;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the assisted factory into the view model factory map, keyed by the view model's class name.
 */
@dagger.Module
public interface DailyMeditationViewModel_HiltModule {
  /**
   * The string key must match DailyMeditationViewModel's fully qualified class name. Renaming or
   * moving the class requires updating it.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      DailyMeditationViewModel_AssistedFactory factory);
}

package is.abide.ui.newimpl.sponsorscholarship;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the assisted factory into the view model factory map, keyed by the view model's class name.
 */
@dagger.Module
public interface SponsorViewModel_HiltModule {
  /**
   * The key must equal SponsorViewModel's fully qualified class name. After a rename or move, a
   * lookup by class name finds no entry.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SponsorViewModel_AssistedFactory factory);
}

package is.abide.ui.newimpl.community;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This is dagger generated code. It tracks the ViewModel binding for the
 * class is.abide.ui.newimpl.community.CommunityViewModel
 */
@dagger.Module
public interface CommunityViewModel_HiltModule {
  /**
   * Registers the assisted factory under the view model's fully qualified class name; the key must
   * stay equal to that name, because the map is looked up by it.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.community.CommunityViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CommunityViewModel_AssistedFactory factory);
}

package is.abide.ui.newimpl.guides;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This is dagger generated code. It tracks the ViewModel binding for the
 * class is.abide.ui.newimpl.guides.TopicViewModel
 */
@dagger.Module
public interface TopicViewModel_HiltModule {
  /**
   * Keyed by the fully qualified class name; the string must stay in step with that name for
   * lookup to succeed.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.guides.TopicViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TopicViewModel_AssistedFactory factory);
}

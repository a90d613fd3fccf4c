package is.abide.ui.newimpl.downloads;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This is dagger generated code. It tracks the ViewModel binding for the
 * class is.abide.ui.newimpl.downloads.DownloadsViewModel
 */
@dagger.Module
public interface DownloadsViewModel_HiltModule {
  /**
   * Registers under the view model's fully qualified name; changing the key string without the
   * class name breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.downloads.DownloadsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(DownloadsViewModel_AssistedFactory factory);
}

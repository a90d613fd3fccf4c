package is.abide.ui.newimpl.downloadmanager;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This is dagger generated code. It tracks the ViewModel binding for the
 * class is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel
 */
@dagger.Module
public interface DownloadManagerViewModel_HiltModule {
  /**
   * Adds the factory to the view model map under the class's full name; the key string must match
   * that name exactly, since lookup uses it.
   */
  @Binds
  @IntoMap
  @StringKey("is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      DownloadManagerViewModel_AssistedFactory factory);
}

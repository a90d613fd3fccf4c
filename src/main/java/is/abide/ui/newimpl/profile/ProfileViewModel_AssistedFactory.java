/*
 * Creates ProfileViewModel objects from two Providers, one for the Application and one for the
 * TrackRepository. Both are resolved each time a view model is requested.
 */
package is.abide.ui.newimpl.profile;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.TrackRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileViewModel> {
  private final Provider<Application> app;

  private final Provider<TrackRepository> trackRepository;

  @Inject
  ProfileViewModel_AssistedFactory(Provider<Application> app,
      Provider<TrackRepository> trackRepository) {
    this.app = app;
    this.trackRepository = trackRepository;
  }

  @Override
  public ProfileViewModel create(SavedStateHandle handle) {
    // The providers are called in argument order, Application first and then TrackRepository, once
    // per create call. The SavedStateHandle is not used.
    return new ProfileViewModel(app.get(), trackRepository.get());
  }
}

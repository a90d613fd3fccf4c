/*
 * Builds a CommunityViewModel on request. The constructor stores three providers, and create
 * fetches a value from each only when a view model is made, so none of them is resolved when this
 * factory is injected. The companion module binds this class into a string-keyed map under the
 * view model's full class name.
 */
package is.abide.ui.newimpl.community;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.database.CommunityRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This is dagger generated code. It tracks the Assisted Factory for the
 * class is.abide.ui.newimpl.community.CommunityViewModel
 */
public final class CommunityViewModel_AssistedFactory implements ViewModelAssistedFactory<CommunityViewModel> {
  private final Provider<Application> app;

  private final Provider<CommunityRepository> communityRepository;

  private final Provider<UserPreferences> preferences;

  @Inject
  CommunityViewModel_AssistedFactory(Provider<Application> app,
      Provider<CommunityRepository> communityRepository, Provider<UserPreferences> preferences) {
    this.app = app;
    this.communityRepository = communityRepository;
    this.preferences = preferences;
  }

  @Override
  public CommunityViewModel create(
      SavedStateHandle handle) {
    // The saved-state handle goes unused here, and the arguments follow the order the view model
    // constructor takes them.
    return new CommunityViewModel(app.get(), communityRepository.get(), preferences.get());
  }
}

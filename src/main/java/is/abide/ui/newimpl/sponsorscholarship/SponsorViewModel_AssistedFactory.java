/*
 * Builds SponsorViewModel instances when the view model factory asks, taking the application,
 * community repository, analytics and user preferences from stored providers. The providers are
 * called inside create, not when this factory is built, so each dependency is requested once per
 * new view model. The module in this package binds this factory into a map keyed by the view
 * model's class name.
 */
package is.abide.ui.newimpl.sponsorscholarship;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.analytics.Analytics;
import is.abide.repository.database.CommunityRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A creation callback for HiltViewModels that are assisted injected.
 */
public final class SponsorViewModel_AssistedFactory implements ViewModelAssistedFactory<SponsorViewModel> {
  private final Provider<Application> app;
  private final Provider<CommunityRepository> communityRepository;
  private final Provider<Analytics> analytics;
  private final Provider<UserPreferences> preferences;

  @Inject
  SponsorViewModel_AssistedFactory(Provider<Application> app,
      Provider<CommunityRepository> communityRepository, Provider<Analytics> analytics,
      Provider<UserPreferences> preferences) {
    this.app = app;
    this.communityRepository = communityRepository;
    this.analytics = analytics;
    this.preferences = preferences;
  }

  @Override
  public SponsorViewModel create(SavedStateHandle handle) {
    // Argument order must match the SponsorViewModel constructor: application, repository,
    // analytics, then preferences.
    return new SponsorViewModel(app.get(), communityRepository.get(), analytics.get(), preferences.get());
  }
}

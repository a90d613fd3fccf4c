/*
 * Builds a NewTestimonialViewModel from four providers held since construction. No dependency is
 * resolved until a view model is actually requested.
 */
package is.abide.ui.newimpl.newtestimonial;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.analytics.Analytics;
import is.abide.repository.database.CommunityRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NewTestimonialViewModel_AssistedFactory implements ViewModelAssistedFactory<NewTestimonialViewModel> {
  private final Provider<Application> app;

  private final Provider<CommunityRepository> communityRepository;

  private final Provider<Analytics> analytics;

  private final Provider<UserPreferences> preferences;

  /**
   * The injector builds this factory itself and passes in the application, community repository,
   * analytics and preferences providers.
   */
  @Inject
  NewTestimonialViewModel_AssistedFactory(Provider<Application> app,
      Provider<CommunityRepository> communityRepository, Provider<Analytics> analytics,
      Provider<UserPreferences> preferences) {
    this.app = app;
    this.communityRepository = communityRepository;
    this.analytics = analytics;
    this.preferences = preferences;
  }

  @Override
  public NewTestimonialViewModel create(SavedStateHandle handle) {
    // Each call calls get() on every provider again, so whether instances are shared between view
    // models depends on how those providers are scoped. The SavedStateHandle is accepted but not
    // passed on.
    return new NewTestimonialViewModel(app.get(), communityRepository.get(), analytics.get(), preferences.get());
  }
}

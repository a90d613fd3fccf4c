/*
 * Creates SleepViewModel objects from four Providers: the Application, the stories repository, the
 * topic repository and user preferences. All four are resolved anew on every create call rather
 * than when this factory is constructed.
 */
package is.abide.ui.newimpl.sleep;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.StoriesRepository;
import is.abide.repository.TopicRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SleepViewModel_AssistedFactory implements ViewModelAssistedFactory<SleepViewModel> {
  private final Provider<Application> app;

  private final Provider<StoriesRepository> storiesRepository;

  /**
   * The field is named topicsRepository but holds a Provider of TopicRepository, and it is passed
   * as the view model's third argument.
   */
  private final Provider<TopicRepository> topicsRepository;

  private final Provider<UserPreferences> preferences;

  @Inject
  SleepViewModel_AssistedFactory(Provider<Application> app,
      Provider<StoriesRepository> storiesRepository, Provider<TopicRepository> topicsRepository,
      Provider<UserPreferences> preferences) {
    this.app = app;
    this.storiesRepository = storiesRepository;
    this.topicsRepository = topicsRepository;
    this.preferences = preferences;
  }

  @Override
  public SleepViewModel create(SavedStateHandle handle) {
    // The providers are resolved left to right, in the order the SleepViewModel constructor takes
    // them. The SavedStateHandle is ignored.
    return new SleepViewModel(app.get(), storiesRepository.get(), topicsRepository.get(), preferences.get());
  }
}

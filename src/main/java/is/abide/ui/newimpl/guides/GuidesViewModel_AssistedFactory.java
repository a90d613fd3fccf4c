/*
 * Builds a GuidesViewModel on request. The constructor stores providers for the application, the
 * topic repository and the guide repository, and create fetches a value from each only when a view
 * model is made. The companion module binds this class into a string-keyed map under the view
 * model's full class name.
 */
package is.abide.ui.newimpl.guides;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.GuideRepository;
import is.abide.repository.TopicRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This is dagger generated code. It tracks the Assisted Factory for the
 * class is.abide.ui.newimpl.guides.GuidesViewModel
 */
public final class GuidesViewModel_AssistedFactory implements ViewModelAssistedFactory<GuidesViewModel> {
  private final Provider<Application> app;

  private final Provider<TopicRepository> topicRepository;

  private final Provider<GuideRepository> guideRepository;

  @Inject
  GuidesViewModel_AssistedFactory(Provider<Application> app,
      Provider<TopicRepository> topicRepository, Provider<GuideRepository> guideRepository) {
    this.app = app;
    this.topicRepository = topicRepository;
    this.guideRepository = guideRepository;
  }

  @Override
  public GuidesViewModel create(SavedStateHandle handle) {
    // The saved-state handle is not used, and the arguments follow the view model constructor's
    // order.
    return new GuidesViewModel(app.get(), topicRepository.get(), guideRepository.get());
  }
}

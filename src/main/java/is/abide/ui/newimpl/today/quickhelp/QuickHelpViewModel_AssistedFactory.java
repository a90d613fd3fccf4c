/*
 * Builds QuickHelpViewModel instances for the view model factory map. It requests the application
 * and topic repository from their providers inside create rather than at construction.
 */
package is.abide.ui.newimpl.today.quickhelp;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.TopicRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A creation callback for HiltViewModels that are assisted injected.
 */
public final class QuickHelpViewModel_AssistedFactory implements ViewModelAssistedFactory<QuickHelpViewModel> {
  private final Provider<Application> app;

  /**
   * Resolved on each create, so every new view model gets whatever the provider returns at that
   * time.
   */
  private final Provider<TopicRepository> topicRepository;

  @Inject
  QuickHelpViewModel_AssistedFactory(Provider<Application> app,
      Provider<TopicRepository> topicRepository) {
    this.app = app;
    this.topicRepository = topicRepository;
  }

  @Override
  public QuickHelpViewModel create(SavedStateHandle handle) {
    return new QuickHelpViewModel(app.get(), topicRepository.get());
  }
}

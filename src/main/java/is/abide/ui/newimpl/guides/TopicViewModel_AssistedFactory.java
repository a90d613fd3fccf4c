/*
 * Builds a TopicViewModel on request from a single topic repository provider, whose value is
 * fetched only inside create. The companion module binds this class into a string-keyed map under
 * the view model's full class name.
 */
package is.abide.ui.newimpl.guides;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.TopicRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This is dagger generated code. It tracks the Assisted Factory for the
 * class is.abide.ui.newimpl.guides.TopicViewModel
 */
public final class TopicViewModel_AssistedFactory implements ViewModelAssistedFactory<TopicViewModel> {
  private final Provider<TopicRepository> topicRepository;

  @Inject
  TopicViewModel_AssistedFactory(Provider<TopicRepository> topicRepository) {
    this.topicRepository = topicRepository;
  }

  @Override
  public TopicViewModel create(SavedStateHandle handle) {
    // Only the repository is passed; the saved-state handle is ignored.
    return new TopicViewModel(topicRepository.get());
  }
}

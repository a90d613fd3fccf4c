/*
 * Builds TopicViewModel for Dagger. get takes a TopicRepository from the held provider on every
 * call and passes it to newInstance, so each call returns a new view model. The two create
 * overloads accept either Dagger's or javax.inject's Provider type.
 */
package is.abide.ui.newimpl.guides;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.repository.TopicRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopicViewModel_Factory implements Factory<TopicViewModel> {
  private final Provider<TopicRepository> topicRepositoryProvider;

  public TopicViewModel_Factory(Provider<TopicRepository> topicRepositoryProvider) {
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  @Override
  public TopicViewModel get() {
    return newInstance(topicRepositoryProvider.get());
  }

  public static TopicViewModel_Factory create(
      javax.inject.Provider<TopicRepository> topicRepositoryProvider) {
    // A javax.inject provider is adapted to Dagger's Provider type before it is stored.
    return new TopicViewModel_Factory(Providers.asDaggerProvider(topicRepositoryProvider));
  }

  public static TopicViewModel_Factory create(Provider<TopicRepository> topicRepositoryProvider) {
    return new TopicViewModel_Factory(topicRepositoryProvider);
  }

  public static TopicViewModel newInstance(TopicRepository topicRepository) {
    return new TopicViewModel(topicRepository);
  }
}

/*
 * Supplies TopicViewModel_AssistedFactory instances from one held provider. It hands over the
 * provider itself, so the repository is not resolved until the assisted factory's create runs. The
 * static create and newInstance offer the same construction without going through get.
 */
package is.abide.ui.newimpl.guides;

import dagger.internal.Factory;

import is.abide.repository.TopicRepository;

import javax.inject.Provider;

public final class TopicViewModel_AssistedFactory_Factory implements Factory<TopicViewModel_AssistedFactory> {
  private final Provider<TopicRepository> topicRepositoryProvider;

  public TopicViewModel_AssistedFactory_Factory(
      Provider<TopicRepository> topicRepositoryProvider) {
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  @Override
  public TopicViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory over the same provider.
    return newInstance(topicRepositoryProvider);
  }

  public static TopicViewModel_AssistedFactory_Factory create(
      Provider<TopicRepository> topicRepositoryProvider) {
    return new TopicViewModel_AssistedFactory_Factory(topicRepositoryProvider);
  }

  public static TopicViewModel_AssistedFactory newInstance(
      Provider<TopicRepository> topicRepository) {
    return new TopicViewModel_AssistedFactory(topicRepository);
  }
}

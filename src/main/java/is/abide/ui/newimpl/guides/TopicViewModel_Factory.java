package is.abide.ui.newimpl.guides;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.repository.TopicRepository;
import is.abide.repository.TrackRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopicViewModel_Factory implements Factory<TopicViewModel> {
  private final Provider<TopicRepository> topicRepositoryProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public TopicViewModel_Factory(Provider<TopicRepository> topicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public TopicViewModel get() {
    return newInstance(topicRepositoryProvider.get(), trackRepositoryProvider.get());
  }

  public static TopicViewModel_Factory create(
      javax.inject.Provider<TopicRepository> topicRepositoryProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider) {
    return new TopicViewModel_Factory(Providers.asDaggerProvider(topicRepositoryProvider), Providers.asDaggerProvider(trackRepositoryProvider));
  }

  public static TopicViewModel_Factory create(Provider<TopicRepository> topicRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    return new TopicViewModel_Factory(topicRepositoryProvider, trackRepositoryProvider);
  }

  public static TopicViewModel newInstance(TopicRepository topicRepository,
      TrackRepository trackRepository) {
    return new TopicViewModel(topicRepository, trackRepository);
  }
}

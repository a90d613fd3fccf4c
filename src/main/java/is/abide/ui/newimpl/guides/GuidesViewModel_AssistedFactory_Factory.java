/*
 * Supplies GuidesViewModel_AssistedFactory instances. It holds three providers and, on each get,
 * hands the providers themselves rather than their values to the assisted factory, so nothing is
 * resolved until that factory's create runs. The static create wraps given providers in this
 * factory, and newInstance builds an assisted factory directly.
 */
package is.abide.ui.newimpl.guides;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.GuideRepository;
import is.abide.repository.TopicRepository;

import javax.inject.Provider;

public final class GuidesViewModel_AssistedFactory_Factory implements Factory<GuidesViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<TopicRepository> topicRepositoryProvider;

  private final Provider<GuideRepository> guideRepositoryProvider;

  /**
   * Providers are stored exactly as given; no value is fetched at construction.
   */
  public GuidesViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<GuideRepository> guideRepositoryProvider) {
    this.appProvider = appProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.guideRepositoryProvider = guideRepositoryProvider;
  }

  @Override
  public GuidesViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory that shares the same three providers.
    return newInstance(appProvider, topicRepositoryProvider, guideRepositoryProvider);
  }

  public static GuidesViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<GuideRepository> guideRepositoryProvider) {
    return new GuidesViewModel_AssistedFactory_Factory(appProvider, topicRepositoryProvider, guideRepositoryProvider);
  }

  public static GuidesViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<TopicRepository> topicRepository, Provider<GuideRepository> guideRepository) {
    return new GuidesViewModel_AssistedFactory(app, topicRepository, guideRepository);
  }
}

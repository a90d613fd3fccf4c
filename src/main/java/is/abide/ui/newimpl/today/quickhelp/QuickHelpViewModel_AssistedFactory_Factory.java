/*
 * Supplies QuickHelpViewModel_AssistedFactory to Dagger by handing the two stored providers,
 * unresolved, to newInstance on each get. Create and newInstance are the static entry points for
 * building this factory or the assisted factory directly.
 */
package is.abide.ui.newimpl.today.quickhelp;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.TopicRepository;

import javax.inject.Provider;

public final class QuickHelpViewModel_AssistedFactory_Factory implements Factory<QuickHelpViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<TopicRepository> topicRepositoryProvider;

  public QuickHelpViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<TopicRepository> topicRepositoryProvider) {
    this.appProvider = appProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  @Override
  public QuickHelpViewModel_AssistedFactory get() {
    // The providers go in unresolved, and the assisted factory calls them later in its own create.
    return newInstance(appProvider, topicRepositoryProvider);
  }

  public static QuickHelpViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<TopicRepository> topicRepositoryProvider) {
    return new QuickHelpViewModel_AssistedFactory_Factory(appProvider, topicRepositoryProvider);
  }

  /**
   * Parameter order matches the assisted factory constructor.
   */
  public static QuickHelpViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<TopicRepository> topicRepository) {
    return new QuickHelpViewModel_AssistedFactory(app, topicRepository);
  }
}

/*
 * Fills DownloadSceneService's sceneRepository. injectMembers reads one value from the stored
 * provider and passes it to the static setter. Both create overloads end in the same constructor;
 * the javax.inject one adapts its provider with Providers.asDaggerProvider first.
 */
package is.abide.ui.newimpl.downloads;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.repository.SceneRepository;

/**
 * Sets the sceneRepository field of a DownloadSceneService directly, in the shape Hilt generates.
 */
public final class DownloadSceneService_MembersInjector implements MembersInjector<DownloadSceneService> {
  private final Provider<SceneRepository> sceneRepositoryProvider;

  public DownloadSceneService_MembersInjector(Provider<SceneRepository> sceneRepositoryProvider) {
    this.sceneRepositoryProvider = sceneRepositoryProvider;
  }

  public static MembersInjector<DownloadSceneService> create(Provider<SceneRepository> sceneRepositoryProvider) {
    return new DownloadSceneService_MembersInjector(sceneRepositoryProvider);
  }

  public static MembersInjector<DownloadSceneService> create(javax.inject.Provider<SceneRepository> sceneRepositoryProvider) {
    return new DownloadSceneService_MembersInjector(Providers.asDaggerProvider(sceneRepositoryProvider));
  }

  @Override
  public void injectMembers(DownloadSceneService instance) {
    // The provider is read at injection time, once per service instance injected.
    injectSceneRepository(instance, sceneRepositoryProvider.get());
  }

  public static void injectSceneRepository(DownloadSceneService instance, SceneRepository sceneRepository) {
    // A plain field write works because a Kotlin lateinit var exposes its backing field with the
    // setter's visibility, here public.
    instance.sceneRepository = sceneRepository;
  }
}

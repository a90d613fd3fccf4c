/*
 * Builds PlayerRefactorViewModel instances for Dagger. It keeps one provider for each of the nine
 * constructor dependencies, and on each get reads all nine and builds a new view model. The create
 * method takes javax.inject providers and wraps them, and newInstance builds the view model from
 * ready values. The order application, preferences, tracks, scenes, saved state handle, analytics,
 * contextual repository, network util, background music manager is the same in the fields, the
 * constructor, get and newInstance, and must match the view model's constructor.
 */
package is.abide.ui.newimpl.player;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.analytics.Analytics;
import is.abide.repository.ContextualRepository;
import is.abide.repository.SceneRepository;
import is.abide.repository.TrackRepository;
import is.abide.player.service.background.BackgroundBrowserManager;
import is.abide.utils.NetworkUtil;
import is.abide.utils.UserPreferences;

@DaggerGenerated
public final class PlayerRefactorViewModel_Factory implements Factory<PlayerRefactorViewModel> {
  /**
   * Gives the Application that the view model passes on to its base class.
   */
  private final Provider<Application> appProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<SceneRepository> sceneRepositoryProvider;

  /**
   * Gives the SavedStateHandle the view model stores as handle; it is read fresh on every get,
   * like the other providers.
   */
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ContextualRepository> contextualRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  /**
   * Gives the manager that the view model's volume setter and music timer call to set the volume
   * and pause the music.
   */
  private final Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider;

  /**
   * Only stores the providers; no provider is read until get.
   */
  public PlayerRefactorViewModel_Factory(Provider<Application> appProvider,
      Provider<UserPreferences> preferencesProvider, Provider<TrackRepository> trackRepositoryProvider,
      Provider<SceneRepository> sceneRepositoryProvider, Provider<SavedStateHandle> handleProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ContextualRepository> contextualRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider) {
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.sceneRepositoryProvider = sceneRepositoryProvider;
    this.handleProvider = handleProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextualRepositoryProvider = contextualRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.backgroundBrowserManagerProvider = backgroundBrowserManagerProvider;
  }

  /**
   * Each call reads every provider afresh and returns a new view model; the factory holds no
   * instance of its own.
   */
  @Override
  public PlayerRefactorViewModel get() {
    return newInstance(appProvider.get(), preferencesProvider.get(), trackRepositoryProvider.get(), sceneRepositoryProvider.get(), handleProvider.get(), analyticsProvider.get(), contextualRepositoryProvider.get(), networkUtilProvider.get(), backgroundBrowserManagerProvider.get());
  }

  /**
   * Only the javax.inject form of create exists here. Each of the nine providers is wrapped with
   * Providers.asDaggerProvider, in constructor order.
   */
  public static PlayerRefactorViewModel_Factory create(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider,
      javax.inject.Provider<SceneRepository> sceneRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> handleProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<ContextualRepository> contextualRepositoryProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider,
      javax.inject.Provider<BackgroundBrowserManager> backgroundBrowserManagerProvider) {
    return new PlayerRefactorViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(trackRepositoryProvider), Providers.asDaggerProvider(sceneRepositoryProvider), Providers.asDaggerProvider(handleProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(contextualRepositoryProvider), Providers.asDaggerProvider(networkUtilProvider), Providers.asDaggerProvider(backgroundBrowserManagerProvider));
  }

  /**
   * Forwards the arguments in the same order to the view model's constructor. Several repositories
   * share no type, so a swap between them would fail to compile rather than run.
   */
  public static PlayerRefactorViewModel newInstance(Application app, UserPreferences preferences,
      TrackRepository trackRepository, SceneRepository sceneRepository, SavedStateHandle handle,
      Analytics analytics, ContextualRepository contextualRepository, NetworkUtil networkUtil,
      BackgroundBrowserManager backgroundBrowserManager) {
    return new PlayerRefactorViewModel(app, preferences, trackRepository, sceneRepository, handle, analytics, contextualRepository, networkUtil, backgroundBrowserManager);
  }
}

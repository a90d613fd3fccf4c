/*
 * Fills PlayerService's track repository, scene repository and user preferences fields from Dagger
 * providers. create or the constructor stores the three providers. injectMembers asks each
 * provider for a value, in track, scene, preferences order, and hands it to a static setter; each
 * setter can also be called alone to set just one field.
 */
package is.abide.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import is.abide.repository.SceneRepository;
import is.abide.repository.TrackRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<SceneRepository> sceneRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public PlayerService_MembersInjector(Provider<TrackRepository> trackRepositoryProvider,
      Provider<SceneRepository> sceneRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.sceneRepositoryProvider = sceneRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Static factory that does exactly what the constructor does.
  public static MembersInjector<PlayerService> create(
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SceneRepository> sceneRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new PlayerService_MembersInjector(trackRepositoryProvider, sceneRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PlayerService instance) {
    // get() is called on every provider at each injection, so whether the service receives a
    // shared or a fresh instance depends on each provider's binding.
    injectTrackRepository(instance, trackRepositoryProvider.get());
    injectSceneRepository(instance, sceneRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // Assigns the field directly rather than through a setter, which compiles only while the field
  // is not private.
  @InjectedFieldSignature("is.abide.player.PlayerService.trackRepository")
  public static void injectTrackRepository(PlayerService instance,
      TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }

  @InjectedFieldSignature("is.abide.player.PlayerService.sceneRepository")
  public static void injectSceneRepository(PlayerService instance,
      SceneRepository sceneRepository) {
    instance.sceneRepository = sceneRepository;
  }

  @InjectedFieldSignature("is.abide.player.PlayerService.preferences")
  public static void injectPreferences(PlayerService instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}

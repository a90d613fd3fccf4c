/*
 * Supplies DailyMeditationViewModel_AssistedFactory to Dagger. Get forwards the two stored
 * providers to newInstance, which calls the injected constructor, and the static create wraps
 * given providers in a new factory.
 */
package is.abide.ui.newimpl.today.dailymeditation;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.MeditationRepository;

import javax.inject.Provider;

public final class DailyMeditationViewModel_AssistedFactory_Factory implements Factory<DailyMeditationViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  /**
   * Kept as a provider so the repository is requested only when the assisted factory creates a
   * view model.
   */
  private final Provider<MeditationRepository> meditationRepositoryProvider;

  public DailyMeditationViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<MeditationRepository> meditationRepositoryProvider) {
    this.appProvider = appProvider;
    this.meditationRepositoryProvider = meditationRepositoryProvider;
  }

  @Override
  public DailyMeditationViewModel_AssistedFactory get() {
    // Returns a new assisted factory on each call; all of them share the same providers.
    return newInstance(appProvider, meditationRepositoryProvider);
  }

  public static DailyMeditationViewModel_AssistedFactory_Factory create(
      Provider<Application> appProvider,
      Provider<MeditationRepository> meditationRepositoryProvider) {
    return new DailyMeditationViewModel_AssistedFactory_Factory(appProvider, meditationRepositoryProvider);
  }

  /**
   * Usable without an instance of this class.
   */
  public static DailyMeditationViewModel_AssistedFactory newInstance(
      Provider<Application> app, Provider<MeditationRepository> meditationRepository) {
    return new DailyMeditationViewModel_AssistedFactory(app, meditationRepository);
  }
}

/*
 * A Dagger Factory that constructs PreviousMeditationViewModel_AssistedFactory. It stores the
 * repository Provider and forwards it unchanged, so resolving the repository waits until a view
 * model is actually created.
 */
package is.abide.ui.newimpl.previousmeditation;

import dagger.internal.Factory;

import is.abide.repository.MeditationRepository;

import javax.inject.Provider;

public final class PreviousMeditationViewModel_AssistedFactory_Factory implements Factory<PreviousMeditationViewModel_AssistedFactory> {
  private final Provider<MeditationRepository> meditationRepositoryProvider;

  public PreviousMeditationViewModel_AssistedFactory_Factory(
      Provider<MeditationRepository> meditationRepositoryProvider) {
    this.meditationRepositoryProvider = meditationRepositoryProvider;
  }

  @Override
  public PreviousMeditationViewModel_AssistedFactory get() {
    // Delegates to newInstance, so each call builds a separate assisted factory around the same
    // stored provider.
    return newInstance(meditationRepositoryProvider);
  }

  /**
   * Two static entry points: create wraps a provider in this Dagger factory, while newInstance
   * skips that step and builds the assisted factory directly.
   */
  public static PreviousMeditationViewModel_AssistedFactory_Factory create(
      Provider<MeditationRepository> meditationRepositoryProvider) {
    return new PreviousMeditationViewModel_AssistedFactory_Factory(meditationRepositoryProvider);
  }

  public static PreviousMeditationViewModel_AssistedFactory newInstance(
      Provider<MeditationRepository> meditationRepository) {
    return new PreviousMeditationViewModel_AssistedFactory(meditationRepository);
  }
}

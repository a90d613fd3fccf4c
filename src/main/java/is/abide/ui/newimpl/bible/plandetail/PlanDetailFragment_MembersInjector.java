/*
 * Sets the trackRepository field of a PlanDetailFragment from a stored provider. injectMembers
 * takes a repository from the provider on each call and passes it to the static
 * injectTrackRepository, which writes the field.
 */
package is.abide.ui.newimpl.bible.plandetail;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.TrackRepository;

public final class PlanDetailFragment_MembersInjector implements MembersInjector<PlanDetailFragment> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  public PlanDetailFragment_MembersInjector(Provider<TrackRepository> trackRepositoryProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  public static MembersInjector<PlanDetailFragment> create(
      Provider<TrackRepository> trackRepositoryProvider) {
    return new PlanDetailFragment_MembersInjector(trackRepositoryProvider);
  }

  public static MembersInjector<PlanDetailFragment> create(
      javax.inject.Provider<TrackRepository> trackRepositoryProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider, so both overloads
    // share one constructor.
    return new PlanDetailFragment_MembersInjector(Providers.asDaggerProvider(trackRepositoryProvider));
  }

  @Override
  public void injectMembers(PlanDetailFragment instance) {
    injectTrackRepository(instance, trackRepositoryProvider.get());
  }

  public static void injectTrackRepository(PlanDetailFragment instance,
      TrackRepository trackRepository) {
    // Assigns the field directly, so trackRepository must stay non-private and visible from this
    // package.
    instance.trackRepository = trackRepository;
  }
}

/*
 * Sets the trackRepository field of a PagePlanCompleteDialogFragment from a stored provider. Both
 * create overloads build an injector around one provider. injectMembers takes a repository from
 * that provider on each call and passes it to the static injectTrackRepository, which writes the
 * field.
 */
package is.abide.ui.newimpl.bible.plandetail;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.TrackRepository;

public final class PagePlanCompleteDialogFragment_MembersInjector implements MembersInjector<PagePlanCompleteDialogFragment> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  public PagePlanCompleteDialogFragment_MembersInjector(
      Provider<TrackRepository> trackRepositoryProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  public static MembersInjector<PagePlanCompleteDialogFragment> create(
      Provider<TrackRepository> trackRepositoryProvider) {
    return new PagePlanCompleteDialogFragment_MembersInjector(trackRepositoryProvider);
  }

  public static MembersInjector<PagePlanCompleteDialogFragment> create(
      javax.inject.Provider<TrackRepository> trackRepositoryProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider, so both overloads
    // share the Dagger-provider constructor.
    return new PagePlanCompleteDialogFragment_MembersInjector(Providers.asDaggerProvider(trackRepositoryProvider));
  }

  @Override
  public void injectMembers(PagePlanCompleteDialogFragment instance) {
    injectTrackRepository(instance, trackRepositoryProvider.get());
  }

  public static void injectTrackRepository(PagePlanCompleteDialogFragment instance,
      TrackRepository trackRepository) {
    // Assigns the field directly, so trackRepository must stay non-private and visible from this
    // package.
    instance.trackRepository = trackRepository;
  }
}

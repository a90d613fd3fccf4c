/*
 * Builds MagazineViewModel instances for Dagger: get asks the stored provider for a
 * DonationRepository and hands it to newInstance, which calls the constructor. The two create
 * overloads differ only in provider type; the javax.inject one is first wrapped by
 * Providers.asDaggerProvider.
 */
package is.abide.ui.newimpl.donate.free.magazine;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.DonationRepository;

public final class MagazineViewModel_Factory implements Factory<MagazineViewModel> {
  private final Provider<DonationRepository> donationRepositoryProvider;

  public MagazineViewModel_Factory(Provider<DonationRepository> donationRepositoryProvider) {
    this.donationRepositoryProvider = donationRepositoryProvider;
  }

  @Override
  public MagazineViewModel get() {
    // Each call builds a new view model and asks the provider again, so whether the repository is
    // shared depends on that provider's scope.
    return newInstance(donationRepositoryProvider.get());
  }

  public static MagazineViewModel_Factory create(
      javax.inject.Provider<DonationRepository> donationRepositoryProvider) {
    return new MagazineViewModel_Factory(Providers.asDaggerProvider(donationRepositoryProvider));
  }

  public static MagazineViewModel_Factory create(
      Provider<DonationRepository> donationRepositoryProvider) {
    return new MagazineViewModel_Factory(donationRepositoryProvider);
  }

  public static MagazineViewModel newInstance(DonationRepository donationRepository) {
    return new MagazineViewModel(donationRepository);
  }
}

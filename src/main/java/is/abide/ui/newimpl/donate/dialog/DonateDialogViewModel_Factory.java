/*
 * Builds DonateDialogViewModel from four providers. The constructor only stores the providers.
 * Each get() pulls one value from every provider and passes them to newInstance in constructor
 * order. Whether those values are shared or new is decided by the providers' own bindings, not
 * here. The two create overloads differ only in the provider type they accept; the javax.inject
 * one first wraps each argument with Providers.asDaggerProvider.
 */
package is.abide.ui.newimpl.donate.dialog;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.app.Application;
import is.abide.repository.DonationRepository;
import is.abide.repository.MeditationRepository;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DonateDialogViewModel_Factory implements Factory<DonateDialogViewModel> {
  private final Provider<MeditationRepository> meditationRepositoryProvider;

  private final Provider<DonationRepository> donationRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public DonateDialogViewModel_Factory(Provider<MeditationRepository> meditationRepositoryProvider, Provider<DonationRepository> donationRepositoryProvider, Provider<Application> applicationProvider, Provider<UserPreferences> preferencesProvider) {
    this.meditationRepositoryProvider = meditationRepositoryProvider;
    this.donationRepositoryProvider = donationRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DonateDialogViewModel get() {
    // Nothing is cached, so two calls give two separate view models, and each call runs all four
    // providers' get() once, in the order the constructor takes them.
    return newInstance(meditationRepositoryProvider.get(), donationRepositoryProvider.get(), applicationProvider.get(), preferencesProvider.get());
  }

  public static DonateDialogViewModel_Factory create(javax.inject.Provider<MeditationRepository> meditationRepositoryProvider, javax.inject.Provider<DonationRepository> donationRepositoryProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<UserPreferences> preferencesProvider) {
    // Wrapping lets one stored field type serve both overloads.
    return new DonateDialogViewModel_Factory(Providers.asDaggerProvider(meditationRepositoryProvider), Providers.asDaggerProvider(donationRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static DonateDialogViewModel_Factory create(Provider<MeditationRepository> meditationRepositoryProvider, Provider<DonationRepository> donationRepositoryProvider, Provider<Application> applicationProvider, Provider<UserPreferences> preferencesProvider) {
    return new DonateDialogViewModel_Factory(meditationRepositoryProvider, donationRepositoryProvider, applicationProvider, preferencesProvider);
  }

  // Static so code that already holds the dependencies can build the view model without providers;
  // the argument order must match DonateDialogViewModel's constructor.
  public static DonateDialogViewModel newInstance(MeditationRepository meditationRepository, DonationRepository donationRepository, Application application, UserPreferences preferences) {
    return new DonateDialogViewModel(meditationRepository, donationRepository, application, preferences);
  }
}

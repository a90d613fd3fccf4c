/*
 * Supplies GeneralActivity's networkUtil property. injectMembers takes a NetworkUtil from the
 * provider and passes it to the static injectNetworkUtil, which writes the field. The create
 * overloads accept a Dagger or a javax.inject provider; the latter is wrapped before the
 * constructor stores it.
 */
package is.abide.ui.newimpl.settings.general;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.NetworkUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeneralActivity_MembersInjector implements MembersInjector<GeneralActivity> {
  // The single source for every NetworkUtil this injector assigns.
  private final Provider<NetworkUtil> networkUtilProvider;

  public GeneralActivity_MembersInjector(Provider<NetworkUtil> networkUtilProvider) {
    this.networkUtilProvider = networkUtilProvider;
  }

  public static MembersInjector<GeneralActivity> create(Provider<NetworkUtil> networkUtilProvider) {
    return new GeneralActivity_MembersInjector(networkUtilProvider);
  }

  // Overload for javax.inject providers, wrapped into Dagger's own Provider type.
  public static MembersInjector<GeneralActivity> create(
      javax.inject.Provider<NetworkUtil> networkUtilProvider) {
    return new GeneralActivity_MembersInjector(Providers.asDaggerProvider(networkUtilProvider));
  }

  @Override
  public void injectMembers(GeneralActivity instance) {
    // The provider is queried on each call, so repeated injection may hand over a different
    // instance, depending on the binding.
    injectNetworkUtil(instance, networkUtilProvider.get());
  }

  // The setters assign the fields directly, so those fields must not be private.
  public static void injectNetworkUtil(GeneralActivity instance, NetworkUtil networkUtil) {
    // Fills the lateinit property. onResume would throw UninitializedPropertyAccessException if
    // this had not run first.
    instance.networkUtil = networkUtil;
  }
}

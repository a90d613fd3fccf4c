/*
 * Lets a Dagger component fill the injected fields of an AccountDetailsActivity.
 */
package is.abide.ui.newimpl.settings.accountdetails;

public interface AccountDetailsActivity_GeneratedInjector {
  void injectAccountDetailsActivity(AccountDetailsActivity accountDetailsActivity);
}

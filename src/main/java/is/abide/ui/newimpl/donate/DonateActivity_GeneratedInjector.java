/*
 * Declares one method that takes a DonateActivity for member injection.
 */
package is.abide.ui.newimpl.donate;

public interface DonateActivity_GeneratedInjector {
  void injectDonateActivity(DonateActivity donateActivity);
}

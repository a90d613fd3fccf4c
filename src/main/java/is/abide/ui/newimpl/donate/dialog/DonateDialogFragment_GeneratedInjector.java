/*
 * Declares one method that takes a DonateDialogFragment for member injection.
 */
package is.abide.ui.newimpl.donate.dialog;

public interface DonateDialogFragment_GeneratedInjector {
  void injectDonateDialogFragment(DonateDialogFragment donateDialogFragment);
}

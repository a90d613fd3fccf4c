/*
 * Lets Hilt's component inject GuestPassDialogFragment's fields through one method.
 */
package is.abide.ui.newimpl.guestpass;

public interface GuestPassDialogFragment_GeneratedInjector {
  void injectGuestPassDialogFragment(GuestPassDialogFragment guestPassDialogFragment);
}

/*
 * Declares one method that takes a MagazineDialogFragment for member injection.
 */
package is.abide.ui.newimpl.donate.free.magazine;

public interface MagazineDialogFragment_GeneratedInjector {
  void injectMagazineDialogFragment(MagazineDialogFragment magazineDialogFragment);
}

/*
 * Declares the hook through which a component injects ShareStreaksDialogFragment.
 */
package is.abide.ui.streak.share;

public interface ShareStreaksDialogFragment_GeneratedInjector {
  void injectShareStreaksDialogFragment(ShareStreaksDialogFragment shareStreaksDialogFragment);
}

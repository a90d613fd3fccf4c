/*
 * Declares a single method that accepts a ShareDialogFragment for injection.
 */
package is.abide.ui.newimpl.achievement.detail;

public interface ShareDialogFragment_GeneratedInjector {
  void injectShareDialogFragment(ShareDialogFragment shareDialogFragment);
}

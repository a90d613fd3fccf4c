/*
 * Declares the single method through which a component fills a ConfirmStreaksFragment's injected
 * members.
 */
package is.abide.ui.streak.confirmation;

public interface ConfirmStreaksFragment_GeneratedInjector {
  void injectConfirmStreaksFragment(ConfirmStreaksFragment confirmStreaksFragment);
}

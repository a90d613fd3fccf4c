/*
 * Declares the hook through which a component injects HoorayStreaksFragment.
 */
package is.abide.ui.streak.grace;

public interface HoorayStreaksFragment_GeneratedInjector {
  void injectHoorayStreaksFragment(HoorayStreaksFragment hoorayStreaksFragment);
}

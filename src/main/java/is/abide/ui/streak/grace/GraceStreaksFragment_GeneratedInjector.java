/*
 * Declares the hook through which a component injects GraceStreaksFragment.
 */
package is.abide.ui.streak.grace;

public interface GraceStreaksFragment_GeneratedInjector {
  void injectGraceStreaksFragment(GraceStreaksFragment graceStreaksFragment);
}

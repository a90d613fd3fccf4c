/*
 * Declares one method that takes a DevotionalSeeAllFragment for member injection.
 */
package is.abide.ui.newimpl.devotional;

public interface DevotionalSeeAllFragment_GeneratedInjector {
  void injectDevotionalSeeAllFragment(DevotionalSeeAllFragment devotionalSeeAllFragment);
}

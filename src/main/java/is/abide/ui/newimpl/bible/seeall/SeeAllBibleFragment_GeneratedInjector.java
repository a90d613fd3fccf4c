/*
 * Declares one method for injecting dependencies into a SeeAllBibleFragment.
 */
package is.abide.ui.newimpl.bible.seeall;

public interface SeeAllBibleFragment_GeneratedInjector {
  void injectSeeAllBibleFragment(SeeAllBibleFragment seeAllBibleFragment);
}

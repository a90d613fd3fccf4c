/*
 * Declares one method for injecting dependencies into a SeeAllReadingFragment.
 */
package is.abide.ui.newimpl.bible.reading;

public interface SeeAllReadingFragment_GeneratedInjector {
  void injectSeeAllReadingFragment(SeeAllReadingFragment seeAllReadingFragment);
}

/*
 * Declares one method for injecting dependencies into a BibleFragment.
 */
package is.abide.ui.newimpl.bible;

public interface BibleFragment_GeneratedInjector {
  void injectBibleFragment(BibleFragment bibleFragment);
}

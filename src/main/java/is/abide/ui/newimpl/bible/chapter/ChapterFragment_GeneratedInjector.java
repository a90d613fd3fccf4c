/*
 * Declares one method for injecting dependencies into a ChapterFragment.
 */
package is.abide.ui.newimpl.bible.chapter;

public interface ChapterFragment_GeneratedInjector {
  void injectChapterFragment(ChapterFragment chapterFragment);
}

/*
 * Declares the method that injects dependencies into an EpubReaderFragment instance.
 */
package is.abide.ui.newimpl.books.reader;

public interface EpubReaderFragment_GeneratedInjector {
  void injectEpubReaderFragment(EpubReaderFragment epubReaderFragment);
}

/*
 * Declares the method that injects dependencies into a LibraryFragment instance.
 */
package is.abide.ui.newimpl.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}

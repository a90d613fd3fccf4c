/*
 * Declares the method that injects dependencies into a DownloadsFragment instance.
 */
package is.abide.ui.newimpl.downloads;

public interface DownloadsFragment_GeneratedInjector {
  void injectDownloadsFragment(DownloadsFragment downloadsFragment);
}

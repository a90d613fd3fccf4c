/*
 * Declares one method that takes a DownloadsActivity for member injection.
 */
package is.abide.ui.newimpl.downloads;

public interface DownloadsActivity_GeneratedInjector {
  void injectDownloadsActivity(DownloadsActivity downloadsActivity);
}

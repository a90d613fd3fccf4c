/*
 * Declares one method that takes a DownloadTracksService for member injection.
 */
package is.abide.ui.newimpl.downloads;

public interface DownloadTracksService_GeneratedInjector {
  void injectDownloadTracksService(DownloadTracksService service);
}

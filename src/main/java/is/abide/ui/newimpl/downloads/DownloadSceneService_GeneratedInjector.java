/*
 * Declares one method that takes a DownloadSceneService for member injection.
 */
package is.abide.ui.newimpl.downloads;

public interface DownloadSceneService_GeneratedInjector {
  void injectDownloadSceneService(DownloadSceneService service);
}

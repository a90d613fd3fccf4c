/*
 * Declares the method that injects a MediaDownloadService's fields through Dagger.
 */
package is.abide.player.service.download;

public interface MediaDownloadService_GeneratedInjector {
  void injectMediaDownloadService(MediaDownloadService mediaDownloadService);
}

/*
 * Declares one method that takes a DownloadManagerActivity for member injection.
 */
package is.abide.ui.newimpl.downloadmanager;

public interface DownloadManagerActivity_GeneratedInjector {
  void injectDownloadManagerActivity(DownloadManagerActivity downloadManagerActivity);
}

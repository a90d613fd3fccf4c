/*
 * Declares one method that takes an OfflineItemsFragment for member injection.
 */
package is.abide.ui.newimpl.downloads;

public interface OfflineItemsFragment_GeneratedInjector {
  void injectOfflineItemsFragment(OfflineItemsFragment offlineItemsFragment);
}

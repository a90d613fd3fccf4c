/*
 * Declares the method that injects dependencies into an AddToPlaylistBottomSheetFragment instance.
 */
package is.abide.ui.newimpl.playlist.detail;

public interface AddToPlaylistBottomSheetFragment_GeneratedInjector {
  void injectAddToPlaylistBottomSheetFragment(
      AddToPlaylistBottomSheetFragment addToPlaylistBottomSheetFragment);
}

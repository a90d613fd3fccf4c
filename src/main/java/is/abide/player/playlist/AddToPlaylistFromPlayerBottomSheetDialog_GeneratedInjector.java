/*
 * Declares the entry point a component implements to inject fields into an
 * AddToPlaylistFromPlayerBottomSheetDialog.
 */
package is.abide.player.playlist;

public interface AddToPlaylistFromPlayerBottomSheetDialog_GeneratedInjector {
  void injectAddToPlaylistFromPlayerBottomSheetDialog(
      AddToPlaylistFromPlayerBottomSheetDialog addToPlaylistFromPlayerBottomSheetDialog);
}

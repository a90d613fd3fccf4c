/*
 * Declares the method that injects dependencies into a CreatePlaylistBottomSheetFragment instance.
 */
package is.abide.ui.newimpl.playlist.add;

public interface CreatePlaylistBottomSheetFragment_GeneratedInjector {
  void injectCreatePlaylistBottomSheetFragment(
      CreatePlaylistBottomSheetFragment createPlaylistBottomSheetFragment);
}

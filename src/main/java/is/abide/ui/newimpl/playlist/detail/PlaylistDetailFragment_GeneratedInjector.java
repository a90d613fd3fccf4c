/*
 * Declares the method that injects dependencies into a PlaylistDetailFragment instance.
 */
package is.abide.ui.newimpl.playlist.detail;

public interface PlaylistDetailFragment_GeneratedInjector {
  void injectPlaylistDetailFragment(PlaylistDetailFragment playlistDetailFragment);
}

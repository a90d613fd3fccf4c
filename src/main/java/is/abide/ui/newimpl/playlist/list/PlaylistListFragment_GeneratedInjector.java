/*
 * Declares the method that injects dependencies into a PlaylistListFragment instance.
 */
package is.abide.ui.newimpl.playlist.list;

public interface PlaylistListFragment_GeneratedInjector {
  void injectPlaylistListFragment(PlaylistListFragment playlistListFragment);
}

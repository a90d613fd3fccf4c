/*
 * Declares one injection method taking a BackgroundMusicActivity, which an implementer fills with
 * dependencies.
 */
package is.abide.ui.newimpl.player.music;

public interface BackgroundMusicActivity_GeneratedInjector {
  void injectBackgroundMusicActivity(BackgroundMusicActivity backgroundMusicActivity);
}

/*
 * Declares one injection entry point that fills the injectable members of a PlayerTimerFragment.
 */
package is.abide.ui.newimpl.player.playertimer;

public interface PlayerTimerFragment_GeneratedInjector {
  void injectPlayerTimerFragment(PlayerTimerFragment playerTimerFragment);
}

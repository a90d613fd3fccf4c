/*
 * Declares the method that injects a PlayerComposeFragment's fields through Dagger.
 */
package is.abide.player.ui;

public interface PlayerComposeFragment_GeneratedInjector {
  void injectPlayerComposeFragment(PlayerComposeFragment playerComposeFragment);
}

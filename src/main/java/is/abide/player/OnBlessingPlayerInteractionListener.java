package is.abide.player;

/**
 * Interactions with the Blessing Player.
 */
public interface OnBlessingPlayerInteractionListener {
    void start();
    void skip();
    void pause();
    void resume();
    boolean isPlaying();

    /**
     * Remaining playback time; the unit and the value when stopped are left to implementations.
     */
    int getRemainingTime();
}

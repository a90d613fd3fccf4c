/*
 * Single-method contract for starting an audio load from a URL string.
 */
package is.abide.player;

public interface AudioLoader {
    void load(String url);
}

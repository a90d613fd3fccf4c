/*
 * Media categories the player tells apart: default, part, prayer and guide.
 */
package is.abide.player;

public enum MediaType {
    DEFAULT, PART, PRAYER, GUIDE
}

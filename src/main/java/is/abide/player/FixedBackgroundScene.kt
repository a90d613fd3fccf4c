package `is`.abide.player

/**
 * Simple data class for holding url and local storage state about a fixed background scene.
 */
data class FixedBackgroundScene(val fromLocalStorage: Boolean = false, val url: String?)

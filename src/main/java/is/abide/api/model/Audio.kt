package `is`.abide.api.model

/**
 * One playable length of a track: its category (e.g. "02m"), duration in seconds and file URL.
 */
interface Audio {
    val category: String
    val duration: Double
    val url: String
}

package `is`.abide.api.model

/**
 * One playable recording of a piece of content: its category (the length or voice it is offered
 * in), its duration in seconds and its media URL.
 */
interface Audio {
    val category: String
    val duration: Double
    val url: String
}

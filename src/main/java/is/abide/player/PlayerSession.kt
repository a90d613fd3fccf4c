package `is`.abide.player

/**
 * The last played content and where it stopped, kept so the player can offer to resume it. Each
 * change returns a new session, which the caller stores back.
 */
class PlayerSession(
    val contentHref: String? = null,
    val position: Long = 0,
    val finished: Boolean = false,
    var hasDeclined: Boolean = false
) {
    fun setFinished() = PlayerSession(contentHref, position, true, hasDeclined)

    fun setUnfinished(position: Long) = PlayerSession(contentHref, position, false, hasDeclined)

    /** Resuming is offered for the same content, stopped part-way, unless the listener said no. */
    fun shouldPromptFor(href: String) = href == contentHref && !finished && !hasDeclined && position > 0
}

/*
 * A shared do-nothing callback for places that require a click handler.
 */
package `is`.abide.ui.newimpl.bible.seeall

object PreviewLambda : () -> Unit {
    override fun invoke() {}
}

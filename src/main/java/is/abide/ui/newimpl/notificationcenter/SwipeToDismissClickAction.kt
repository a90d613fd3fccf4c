/*
 * Binds a notification to a click callback, exposing it as a no-argument function.
 */
package `is`.abide.ui.newimpl.notificationcenter

import `is`.abide.repository.database.table.Notification

class SwipeToDismissClickAction(
    private val onClick: (Notification) -> Unit,
    private val item: Notification,
) : () -> Unit {
    override fun invoke() = onClick(item)
}

/*
 * Bundles the notification center's observable list and dialog state with the callbacks that user
 * actions are passed to; the defaults give an empty list, no dialog and do-nothing handlers.
 */
package `is`.abide.ui.newimpl.notificationcenter

import `is`.abide.repository.database.table.Notification
import `is`.abide.ux.compose.components.DialogUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Both flows are exposed as read-only StateFlow, so holders of this state can observe but not
 * change them.
 */
data class NotificationCenterUiState(
    val notificationList: StateFlow<List<Notification>> = MutableStateFlow(listOf()),
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?> = MutableStateFlow(null),
    val onDeleteNotification: (Notification) -> Unit = {},
    val onMarkAsRead: (Notification) -> Unit = {},
    val onDeleteAll: () -> Unit = {},
)

/*
 * Exposes the notification center as one NotificationCenterUiState that bundles a list flow, a
 * dialog flow and three callbacks. The list is today's notifications from the repository, turned
 * into a StateFlow in viewModelScope that starts as an empty list. Each callback launches a
 * repository call in viewModelScope. Delete-all goes through showMessageDialog, which is given the
 * shared dialog flow, and the deletion runs only from the dialog's positive action.
 */
package `is`.abide.ui.newimpl.notificationcenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import `is`.abide.R
import `is`.abide.repository.LocalNotificationRepository
import `is`.abide.repository.database.table.Notification
import `is`.abide.ux.compose.components.DialogUiState
import `is`.abide.ux.compose.components.showMessageDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Today's local notifications (the cards pushes stored); a card can be marked read or deleted,
 * and deleting them all asks first.
 */
class NotificationCenterViewModel @Inject constructor(
    app: Application,
    private val repository: LocalNotificationRepository
) : AndroidViewModel(app) {

    /**
     * The dialog to show, or null for none. The same flow goes into the UI state and to
     * showMessageDialog.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    val uiState = NotificationCenterUiState(
        notificationList = repository.todayNotifications().stateIn(viewModelScope, SharingStarted.Eagerly, listOf()),
        dialogUiStateFlow = dialogUiStateFlow,
        onDeleteNotification = ::deleteNotification,
        onMarkAsRead = ::markAsRead,
        onDeleteAll = ::confirmDeleteAll,
    )

    private fun deleteNotification(notification: Notification) {
        // Only the repository is changed here; the list reflects the deletion only when the
        // repository flow emits again.
        viewModelScope.launch { repository.deleteNotification(notification.id) }
    }

    private fun markAsRead(notification: Notification) {
        viewModelScope.launch { repository.markNotificationAsRead(notification.id) }
    }

    private fun confirmDeleteAll() {
        // The strings are passed as lambdas, so they are read from the Application only when they
        // are invoked, not when the dialog is set up.
        showMessageDialog(
            dialogUiStateFlow,
            message = { app.getString(R.string.notification_delete_all_confirm) },
            positiveText = { app.getString(R.string.button_delete) },
            negativeText = { app.getString(R.string.button_cancel) },
            onPositive = { viewModelScope.launch { repository.deleteAllNotifications() } },
        )
    }

    /**
     * A getter, so every use calls getApplication again instead of keeping a field.
     */
    private val app get() = getApplication<Application>()
}

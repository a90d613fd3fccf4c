package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import `is`.abide.repository.database.table.Notification

/**
 * One notification card: with an image, the image card, otherwise the plain card. The card and
 * its text take the tap before the row does, so they run the row's action, which
 * the list hands down as [LocalNotificationClick].
 */
@Composable
fun NotificationItem(item: Notification) {
    val onClick = LocalNotificationClick.current.let { { it(item) } }
    val content: @Composable () -> Unit = {
        NotificationContent(item.title, item.description, item.cta, item.ctaUrl, item.isNew, onActionClick = onClick)
    }
    if (item.imageUrl.isNullOrEmpty()) {
        SimpleCard(content = content)
    } else {
        ImageCard(content = content, imageUrl = item.imageUrl, aspectRatio = item.imageRatio ?: 1f, onClick = onClick)
    }
}

/** The tap action of the list row a [NotificationItem] stands in. */
val LocalNotificationClick = staticCompositionLocalOf<(Notification) -> Unit> { {} }

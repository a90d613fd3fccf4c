package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.runtime.Composable
import `is`.abide.repository.database.table.Notification

/**
 * One notification card: with an image, the image card, otherwise the plain card. The card and
 * its text take the tap before the row does, so they run the row's [onClick].
 */
@Composable
fun NotificationItem(item: Notification, onClick: () -> Unit) {
    val content: @Composable () -> Unit = {
        NotificationContent(item.title, item.description, item.cta, item.ctaUrl, item.isNew, onActionClick = onClick)
    }
    if (item.imageUrl.isNullOrEmpty()) {
        SimpleCard(content = content)
    } else {
        ImageCard(content = content, imageUrl = item.imageUrl, aspectRatio = item.imageRatio ?: 1f, onClick = onClick)
    }
}

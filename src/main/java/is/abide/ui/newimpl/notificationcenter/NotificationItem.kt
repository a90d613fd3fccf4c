package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.runtime.Composable
import `is`.abide.repository.database.table.Notification

/**
 * One notification card: with an image, the image card, otherwise the plain card. A tap on the
 * row itself opens the call to action, so the card's own action does nothing more.
 */
@Composable
fun NotificationItem(item: Notification) {
    val content: @Composable () -> Unit = {
        NotificationContent(item.title, item.description, item.cta, item.ctaUrl, item.isNew)
    }
    if (item.imageUrl.isNullOrEmpty()) {
        SimpleCard(content = content)
    } else {
        ImageCard(content = content, imageUrl = item.imageUrl, aspectRatio = item.imageRatio ?: 1f, onClick = {})
    }
}

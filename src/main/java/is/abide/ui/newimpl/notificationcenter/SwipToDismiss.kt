/*
 * Splits notifications into a new section and a read section of one lazy list, and makes each row
 * draggable sideways and tappable. Each row keeps its own drag offset as state, plus an
 * Animatable. Drags add to the offset and snap the Animatable to it. The offset feeds SwipeOffset
 * for drawing, and on release DragEndHandler receives both holders together with onDismiss and the
 * item. onClick reaches rows directly through clickable, and reaches their content through
 * LocalNotificationClick.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import `is`.abide.R
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.repository.database.table.Notification
import `is`.abide.ui.composable.mainFontFamilly
import kotlinx.coroutines.launch

private val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
// Section header
            SectionHeader(stringResource(R.string.notification_new))
        }

private val `lambda-2`: @Composable () -> Unit = {}

private val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
// Section header
            SectionHeader(stringResource(R.string.notification_read))
        }

private val `lambda-4`: @Composable () -> Unit = {}

@Composable
fun SwipeToDismissList(
    items: List<Notification>,
    onDismiss: (Notification) -> Unit,
    onClick: (Notification) -> Unit

) {
    // filter keeps the original order within each section, and every notification lands in exactly
    // one of the two because isNew is either true or false.
    val newItems = items.filter { it.isNew }
    val oldItems = items.filter { !it.isNew }
    CompositionLocalProvider(LocalNotificationClick provides onClick) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // A section and its header are emitted only when the section has at least one item, so a
        // list where everything is read starts directly with the read header.
        if(newItems.isNotEmpty()) {
            item {
                SectionHeader("Novas")
            }
            items(newItems) { item ->
                val offsetX = remember { mutableStateOf(0f) }
                val animatableOffsetX = remember { Animatable(0f) }
                val scope = rememberCoroutineScope()
                Box(
                    modifier = Modifier
                        .offset(SwipeOffset(offsetX))
                        .pointerInput(item) {
                            detectHorizontalDragGestures(
                                onDragEnd = DragEndHandler(scope, offsetX, animatableOffsetX, onDismiss, item)
                            ) { _, dragAmount ->
                                val newOffsetX = offsetX.value + dragAmount
                                offsetX.value = newOffsetX
                                scope.launch { snapOffset(animatableOffsetX, newOffsetX) }
                            }
                        }
                        .clickable { onClick(item) }
                ) {
                    NotificationItem(item)
                }
            }
        }
        if(oldItems.isNotEmpty()) {
            item {
                SectionHeader("Anteriores")
            }
            // Read rows repeat the same drag and tap setup as the new rows above.
            items(oldItems) { item ->
                val offsetX = remember { mutableStateOf(0f) }
                val animatableOffsetX = remember { Animatable(0f) }
                val scope = rememberCoroutineScope()
                Box(
                    modifier = Modifier
                        .offset(SwipeOffset(offsetX))
                        .pointerInput(item) {
                            detectHorizontalDragGestures(
                                onDragEnd = DragEndHandler(scope, offsetX, animatableOffsetX, onDismiss, item)
                            ) { _, dragAmount ->
                                val newOffsetX = offsetX.value + dragAmount
                                offsetX.value = newOffsetX
                                scope.launch { snapOffset(animatableOffsetX, newOffsetX) }
                            }
                        }
                        .clickable { onClick(item) }
                ) {
                    NotificationItem(item)
                }
            }
        }
    }
    }
}

/**
 * Draws a full-width label in the low-contrast text colour. Because padding follows background in
 * the modifier chain, the 16dp of padding lies inside the level-2 background.
 */
@Composable
fun SectionHeader(title: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.neutral_bg_level2))
            .padding(16.dp),
        text = title,
        color = colorResource(R.color.neutral_text_low_contrast),
        fontSize = 12.sp,
        fontWeight = FontWeight.W600,
        fontFamily = mainFontFamilly,
    )
}

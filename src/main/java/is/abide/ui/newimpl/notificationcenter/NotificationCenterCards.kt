/*
 * Builds the reusable pieces of a notification card. SimpleCard places an optional image slot
 * beside caller content. ImageCard stacks an optional full-width image above content and sends
 * taps to onClick. NotificationContent renders one notification's title, description and action
 * text. AsyncImageWithAspectRatio is the image loader ImageCard uses: it sizes a box from the
 * available width and a ratio, then Coil fills that box. Colours and the new-item dot come from
 * app resources, so theme changes reach these cards through those resources.
 */
package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.clickable

private val `lambda-1`: @Composable () -> Unit = {}

private val `lambda-2`: @Composable () -> Unit = {}

/**
 * Lays out imageSection and content side by side, both aligned to the top. When imageSection is
 * null, no image column is emitted and content spans the whole row.
 */
@Composable
fun SimpleCard(
    content: @Composable () -> Unit = {},
    imageSection:  (@Composable () -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (imageSection !=null){
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    ){
                    imageSection()
                }
            }

            // Row measures the image column at its own size first, and weight(1f) then gives this
            // column all the width that is left, so long content wraps instead of pushing the
            // image out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                content()
            }
        }
    }
}

/**
 * The whole card, image and content alike, is one tap target that calls onClick. aspectRatio is
 * only used when an image is actually drawn.
 */
@Composable
fun ImageCard(
    content: @Composable () -> Unit = {},
    imageUrl: String?,
    aspectRatio: Float,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.clickable(onClick = { onClick.invoke() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Null and empty URLs both skip the image, so no space is reserved and the card shows only
        // its content.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            AsyncImageWithAspectRatio(
                imageUrl = imageUrl,
                modifier = Modifier.fillMaxWidth(),
                aspectRatio = aspectRatio
            )
        }

        content()
    }
}

/**
 * Lays out one notification's text in a padded column that is itself clickable and calls
 * onActionClick. A null title or description simply leaves that line out.
 */
@Composable
fun NotificationContent(
    title: String?,
    description: String?,
    buttonText: String?,
    buttonUri: String?,
    isNew: Boolean,
    onActionClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(
                top = 8.dp,
            )
            .clickable(onClick = { onActionClick() })
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            title?.let {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            bottom = if (description != null && description.isNotEmpty()) {
                                0.dp
                            } else {
                                8.dp
                            }
                        ),
                    text = title,
                    color = colorResource(id = R.color.neutral_text_high_contrast),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                )
                // The unread dot lives inside title?.let, so a notification with a null title
                // shows no dot even when isNew is true.
                if (isNew) {
                    Icon(
                        painter = painterResource(id = R.drawable.indicator_light),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                            .size(8.dp),
                        tint = colorResource(id = R.color.accent1_bg)
                    )
                }
            }
        }
        description?.let {
            Text(
                modifier =
                    Modifier.padding(
                        bottom = if (buttonText != null && buttonText.isNotEmpty()) {
                            0.dp
                        } else {
                            8.dp
                        }
                    ),
                text = description,
                color = colorResource(id = R.color.neutral_text_medium_contrast),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = mainFontFamilly,
                lineHeight = 17.sp
            )
        }
        // The action text needs both a non-empty label and a non-empty URI; if either is missing,
        // it is hidden.
        if (buttonText != null && buttonText.isNotEmpty() && buttonUri != null && buttonUri.isNotEmpty()
        ) {
            // Modifier order matters here: the outer 4dp vertical padding lies outside the tap
            // area, while the 8dp top padding added after clickable lies inside it.
            Text(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .clickable(onClick = { onActionClick() })
                    .padding(top = 8.dp),
                text = buttonText,
                color = colorResource(id = R.color.primary_action_base),
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = mainFontFamilly,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * The box's height follows from the available width: with 360dp of width and aspectRatio 1.5f, the
 * box is 240dp tall. Modifier.aspectRatio rejects zero or negative ratios, so callers must pass a
 * positive value.
 */
@Composable
fun AsyncImageWithAspectRatio(
    imageUrl: String,
    modifier: Modifier = Modifier,
    aspectRatio: Float = 1.0f // Default to 1:1 (square)
) {
       Box(modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)) {
        // ContentScale.Crop scales the image to cover the whole box and trims what overflows, so
        // images of any shape keep the box's ratio instead of being letterboxed.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

/*
 * Builds two bottom-sheet bodies for a single GuideTrack: one stacks cover, title, collaborators
 * and labelled action rows vertically, the other puts a small cover beside the title with
 * icon-only actions and ends with a collaborator list that can follow or unfollow users. Both are
 * stateless: every visible choice comes from the Boolean flags passed in, and every tap is only
 * forwarded to a callback, so the caller must update those flags after a callback for the sheet to
 * change. Rating state is resolved in the same order in both (rated, then disLike, then neither),
 * and downloads are offered only when isMusic is false.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.ux.compose.theme.AppPalette
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Must be called from inside a ColumnScope, such as a bottom sheet's content lambda; it draws one
 * centered, scrollable column. A null track still renders, with no image model and an empty title.
 */
@Composable
fun ColumnScope.AuthorBottomSheetContentAmen(
    track: GuideTrack?,
    isDownloading: Boolean,
    rated: Boolean,
    disLike: Boolean,
    isAvailableOffline: Boolean,
    isMusic: Boolean,
    onClose: () -> Unit,
    onRemoveRate: () -> Unit,
    onRemoveDownload: () -> Unit,
    onDownload: () -> Unit,
    onLike: () -> Unit,
    onDislike: () -> Unit
) {
    // Padding comes before background in the chain, so the 16dp outer margin is not tinted with
    // the level-one colour. verticalScroll lets the column scroll when the sheet gives it less
    // height than its content needs.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(colorResource(id = R.color.neutral_bg_level1))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arrangement.End in a full-width row pushes the close button to the top-right corner.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Only forwards the tap; closing the sheet is left entirely to the caller's onClose.
            IconButton(onClick = { onClose() }) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = AppTheme.colors.onSurface
                )
            }
        }

        // The cover is a fixed 178dp square with ContentScale.Fit, so a non-square image is
        // letterboxed inside the rounded clip rather than cropped.
        AsyncImage(
            model = track?.coverImageUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(178.dp),
            contentScale = ContentScale.Fit
        )

        // The explicit fontWeight argument takes precedence over the W600 weight set in style,
        // because Material3 Text merges its parameters over the style. The 48dp side padding keeps
        // long centered titles narrower than the cover row above.
        Text(
            text = track?.title ?: "",
            modifier = Modifier
                .padding(horizontal = 48.dp, vertical = 24.dp),
            color = AppTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,

            style = MaterialTheme.typography.body1.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(
                    Font(
                        R.font.proxima_nova_bold, FontWeight.W600, FontStyle.Normal
                    ),
                )
            )
        )

        // Receives the possibly null track unchanged, so any null handling for collaborators
        // happens inside that call.
        CollaboratorsSlider(track)

        Divider(
            modifier = Modifier
                .padding(vertical = 24.dp),
            thickness = 1.dp,
            color = AppPalette.gray_color.copy(alpha = 0.2f)
        )

        // rated is tested first, so if both rated and disLike are true the liked state is shown.
        // Tapping anywhere on the full-width row calls onRemoveRate, and clickable comes before
        // padding so the 4dp vertical padding is part of the touch area.
        if(rated) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onRemoveRate() }
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_like_active),
                    contentDescription = null,
                    tint = colorResource(id = R.color.primary_action_base)
                )

                Text(
                    text = stringResource(id = R.string.rated),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(id = R.color.primary_action_base),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        else if(disLike) {
            // The disliked state shows the same label and tint as the liked state and calls the
            // same onRemoveRate; only the icon differs.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onRemoveRate() }
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_dislike_active),
                    contentDescription = null,
                    tint = colorResource(id = R.color.primary_action_base)
                )

                Text(
                    text = stringResource(id = R.string.rated),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(id = R.color.primary_action_base),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        else {
            // With neither flag set, two separate rows are shown, one for like and one for
            // dislike. Their fourth argument is a constant false, whereas the download row passes
            // isDownloading in that position.
            IconRowClickable(
                painterResource(id = R.drawable.ic_like),
                stringResource(id = R.string.like),
                onLike,
                false,
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            )

            IconRowClickable(
                painterResource(id = R.drawable.ic_dislike),
                stringResource(id = R.string.dis_like),
                onDislike,
                false,
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            )
        }

        // Padding on an empty Spacer gives a 2dp gap, 1dp above and 1dp below, between the rating
        // rows and the download row.
        Spacer(modifier = Modifier.padding(vertical = 1.dp))

        // When isMusic is true the whole download section is left out, whatever isAvailableOffline
        // or isDownloading say.
        if(!isMusic) {
            if(isAvailableOffline)
                // If the track is offline, a tap calls onRemoveDownload; otherwise the else branch
                // shows the download row wired to onDownload and passes isDownloading through.
                // Unlike the rating rows, neither branch adds vertical padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onRemoveDownload() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_download_complete),
                        contentDescription = null,
                        tint = colorResource(id = R.color.primary_action_base)
                    )

                    Text(
                        text = stringResource(id = R.string.remove_download),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = colorResource(id = R.color.primary_action_base),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            else
                IconRowClickable(
                    painterResource(id = R.drawable.ic_download),
                    stringResource(id = R.string.download),
                    onDownload,
                    isDownloading,
                    Modifier.fillMaxWidth()
                )
        }
    }
}

/**
 * Same inputs and rating and download rules as the vertical variant, plus the follow state and
 * follow callbacks, which are only passed on to the collaborator list. Must also be called inside
 * a ColumnScope.
 */
@Composable
fun ColumnScope.AuthorBottomSheetContentAbide(
    track: GuideTrack?,
    isDownloading: Boolean,
    rated: Boolean,
    disLike: Boolean,
    isAvailableOffline: Boolean,
    isMusic: Boolean,
    isFollowing: Boolean?,
    onClose: () -> Unit,
    onRemoveRate: () -> Unit,
    onRemoveDownload: () -> Unit,
    onDownload: () -> Unit,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    onFollow: (userId: String) -> Unit,
    onUnfollow: (userId: String) -> Unit,
) {
    // Same outer chain as the vertical variant: the margin is not tinted, and the content scrolls
    // when it is taller than the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(colorResource(id = R.color.neutral_bg_level1))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(onClick = { onClose() }) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = AppTheme.colors.onSurface
                )
            }
        }

        // Horizontal header: a 98dp cover on the left, with the title and an icon-only action bar
        // stacked to its right.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null track gives a null image model, so the cover area is left without an image
            // while its 98dp size is kept.
            AsyncImage(
                model = track?.coverImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(98.dp),
                contentScale = ContentScale.Fit
            )

            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // minLines = 2 keeps the title block at least two lines tall, so the action bar
                // sits at the same height for short titles. maxLines = 3 cuts off longer ones.
                Text(
                    text = track?.title ?: "",
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    color = AppTheme.colors.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 3,
                    minLines = 2,

                    style = MaterialTheme.typography.body1.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = FontFamily(
                            Font(
                                R.font.proxima_nova_bold, FontWeight.W600, FontStyle.Normal
                            ),
                        )
                    )
                )

                // The rating and download controls share this single row and are placed left to
                // right, each with its own end or side padding for spacing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same order as the vertical variant, rated before disLike, so when both are
                    // true only the active like icon appears; tapping it calls onRemoveRate.
                    if(rated) {
                        Row(
                            modifier = Modifier
                                .clickable { onRemoveRate() }
                                .padding(vertical = 4.dp)
                                .padding(end = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_like_active),
                                contentDescription = null,
                                tint = colorResource(id = R.color.primary_action_base)
                            )
                        }
                    }
                    else if(disLike) {
                        // The active dislike icon also calls onRemoveRate, so the caller clears
                        // either rating through one callback.
                        Row(
                            modifier = Modifier
                                .clickable { onRemoveRate() }
                                .padding(vertical = 4.dp)
                                .padding(end = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_dislike_active),
                                contentDescription = null,
                                tint = colorResource(id = R.color.primary_action_base)
                            )
                        }
                    }
                    else {
                        // A null label is passed, which is what makes these icon-only here. The
                        // trailing 16dp end padding spaces the like and dislike icons apart.
                        IconRowClickable(
                            painterResource(id = R.drawable.ic_like),
                            null,
                            onLike,
                            false,
                            Modifier
                                .padding(vertical = 4.dp)
                                .padding(end = 16.dp)
                        )

                        IconRowClickable(
                            painterResource(id = R.drawable.ic_dislike),
                            null,
                            onDislike,
                            false,
                            Modifier
                                .padding(vertical = 4.dp)
                                .padding(end = 16.dp)
                        )
                    }

                    // Downloads are again skipped for music. Here the offline and download
                    // controls sit in the same row as the rating icons rather than on a line below
                    // them.
                    if(!isMusic) {
                        if(isAvailableOffline)
                            // The completed-download icon calls onRemoveDownload; otherwise the
                            // download icon calls onDownload with isDownloading passed through,
                            // both with matching 8dp by 4dp padding so the row does not shift when
                            // the state changes.
                            Row(
                                modifier = Modifier
                                    .clickable { onRemoveDownload() }
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_download_complete),
                                    contentDescription = null,
                                    tint = colorResource(id = R.color.primary_action_base)
                                )
                            }
                        else
                            IconRowClickable(
                                painterResource(id = R.drawable.ic_download),
                                null,
                                onDownload,
                                isDownloading,
                                Modifier
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                            )
                    }
                }
            }
        }

        // Same faint 20 percent grey divider as the vertical variant, separating the header from
        // the collaborator list.
        Divider(
            modifier = Modifier.padding(vertical = 24.dp),
            thickness = 1.dp,
            color = AppPalette.gray_color.copy(alpha = 0.2f)
        )

        // Start alignment overrides the outer column's centering, so the collaborator list is
        // left-aligned.
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // The nullable isFollowing and the follow and unfollow callbacks, each taking a userId
            // string, are passed along unchanged; this function never reads or calls them itself.
            CollaboratorsSliderAbide(
                track,
                isFollowing,
                onFollow,
                onUnfollow
            )
        }
    }
}

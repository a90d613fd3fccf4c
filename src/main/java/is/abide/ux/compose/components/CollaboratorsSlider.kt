/*
 * Renders the credits of a GuideTrack as avatar-and-text entries in two layouts.
 * CollaboratorsSliderAbide stacks full-width rows, one per person, and only the author's row can
 * carry a follow button. CollaboratorsSlider instead places people side by side in one row of
 * equal-width columns. Both pick people the same way: when the track has contributors, the author
 * (if present) comes first, then each contributor; otherwise only the author is shown, credited as
 * author. Follow state is not held here; the caller supplies isFollowing and receives the author's
 * follow link through onFollow or onUnfollow.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.ui.composable.designlibrary.FollowButton
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Passing isFollowing as null hides the author's follow button; a null guideTrack falls through to
 * a single author row with an empty name and no image.
 */
@Composable
fun CollaboratorsSliderAbide(
    guideTrack: GuideTrack?,
    isFollowing: Boolean?,
    onFollow: (followHref: String) -> Unit,
    onUnfollow: (followHref: String) -> Unit,
) {
    // A null track or a null contributor list counts as empty, so the else branch runs and the
    // author is listed without a follow button, even when isFollowing is set.
    if (!guideTrack?.contributors.isNullOrEmpty()) {
        // With contributors but no author, only the contributor rows appear; a missing
        // followingHref reaches the callbacks as an empty string.
        guideTrack?.author?.let { author ->
            CollaboratorAbide(
                imageUrl = author.imageUrl,
                name = author.name,
                // Music tracks credit the author, everything else the narrator
                credit = stringResource(if (guideTrack?.kind != "music") R.string.narrator else R.string.author),
                isFollowing = isFollowing,
                onFollow = { onFollow.invoke(author.followingHref ?: "") },
                onUnfollow = { onUnfollow.invoke(author.followingHref ?: "") },

                )
        }
        // Contributor rows leave isFollowing at its null default, so they never show a follow
        // button; a null credit becomes an empty caption, and a credit such as "producer" is shown
        // as "Producer" under the current locale.
        guideTrack?.contributors?.forEach { contrib ->
            CollaboratorAbide(
                imageUrl = contrib.imageUrl,
                name = contrib.name,
                credit = (contrib.credit ?: "").capitalize(Locale.current)
            )
        }
    } else {
        // The fallback credits the person as author regardless of the track kind.
        CollaboratorAbide(
            imageUrl = guideTrack?.author?.imageUrl,
            name = guideTrack?.author?.name,
            credit = stringResource(id = R.string.author)
        )
    }
}

/**
 * The modifier parameter is applied to the text column, not to the whole row; the row itself
 * always pads 8dp vertically and fills the available width.
 */
@Composable
private fun CollaboratorAbide(
    imageUrl: String?,
    name: String?,
    credit: String?,
    modifier: Modifier = Modifier,
    isFollowing: Boolean? = null,
    onFollow: () -> Unit = {},
    onUnfollow: () -> Unit = {},
    ) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = name,
            modifier = Modifier
                .clip(CircleShape)
                .size(48.dp),
            contentScale = ContentScale.Crop
        )

        // Weight 1f gives the text column all the width left after the 48dp avatar, which pushes
        // any follow button to the row's end.
        Column(
            modifier = modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Long names wrap to at most two lines.
            Text(
                text = name ?: "",
                color = AppTheme.colors.onSurface,
                maxLines = 2,
                style = MaterialTheme.typography.caption.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly
                ),
            )
            Text(
                text = credit ?: "",
                color = AppTheme.colors.onSurface,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption.copy(
                    fontSize = 12.sp,
                    fontFamily = mainFontFamilly
                ),
            )
        }

        // The button toggles: while following it calls onUnfollow and shows the following label,
        // otherwise it calls onFollow and shows the follow label.
        isFollowing?.let { following ->
            FollowButton(
                action = {
                    if (following) {
                        onUnfollow.invoke()
                    } else {
                        onFollow.invoke()
                    }
                },
                text = stringResource(
                    id = if (following) {
                        R.string.following_button
                    } else {
                        R.string.follow_button
                    }
                ),
                isFollowing = following,
            )
        }
    }
}

/**
 * Unlike the list layout, this variant has no follow controls and lays people out horizontally.
 */
@Composable
fun CollaboratorsSlider(guideTrack: GuideTrack?) {
    val contributors = guideTrack?.contributors;
    if (!contributors.isNullOrEmpty()) {
        // Every entry gets weight 1f, so the row splits its width equally; with an author and two
        // contributors each column takes a third.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The author column adds 4dp side padding inside its share, while contributor columns
            // fill theirs.
            guideTrack?.author?.let { author ->
                Colaborator(
                    imageUrl = author.imageUrl,
                    name = author.name,
                    stringResource(id = if (guideTrack?.kind != "music") R.string.narrator else R.string.author),
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .weight(1f)
                )
            }
            contributors?.forEach { contrib ->
                Colaborator(
                    imageUrl = contrib.imageUrl,
                    name = contrib.name,
                    (contrib.credit ?: "").capitalize(Locale.current),
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }
    } else {
        // Without contributors, the single author entry gets no weight or padding and takes its
        // natural width.
        Colaborator(
            imageUrl = guideTrack?.author?.imageUrl,
            name = guideTrack?.author?.name,
            stringResource(id = R.string.author)
        )
    }
}

/**
 * Stacks a 64dp round avatar above the credit and then the name, all centred; the modifier
 * parameter sizes the whole column.
 */
@Composable
private fun Colaborator(
    imageUrl: String?,
    name: String?,
    credit: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = name,
            modifier = Modifier
                .clip(CircleShape)
                .size(64.dp),
            contentScale = ContentScale.Crop
        )
        // The credit uses a fixed regular-weight font resource at 14sp, while the name below keeps
        // the default text style apart from colour and centring.
        Text(
            text = credit ?: "",
            modifier = Modifier.padding(vertical = 4.dp),
            color = AppTheme.colors.onSurface,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(
                    Font(R.font.proxima_nova_regular, FontWeight.W400, FontStyle.Normal)
                )
            ),
        )
        Text(
            text = name ?: "",
            modifier = Modifier.padding(vertical = 4.dp),
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
    }
}

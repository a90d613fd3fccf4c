/*
 * Shows a Material 3 modal bottom sheet for one badge, with an earned layout or a pending layout
 * depending on isCompleted. The earned layout reports the badge as seen, shows the earned date in
 * the device time zone and offers a share button. That button renders the badge's share drawable
 * to a PNG in the app cache and hands it to the system chooser through a FileProvider URI. The
 * pending layout offers a button that opens the badge's track list when one is set, then closes
 * the sheet. All outcomes go back to the caller through the callbacks, and onDismissRequest is
 * what closes the sheet.
 */
package `is`.abide.ui.newimpl.achievement.detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import `is`.abide.R
import `is`.abide.api.model.Badge
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.newimpl.achievement.BadgesData
import `is`.abide.ux.compose.theme.AppTheme
import java.io.File
import java.io.FileOutputStream
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Picks the layout and the drag handle; when the badge is earned the sheet's own handle is set to
 * null because CompletedBadgeBottomSheetContent draws its own handle inside its column, so keeping
 * both would show two handles.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BadgeBottomSheet(
    isCompleted: Boolean, badge: BadgesData, completedBadge: Badge?,
    state: SheetState,
    onShare: ((Int) -> Unit) = {},
    onSeenBadge: (String) -> Unit = {},
    onNavigateToList: (String) -> Unit = {},
    onDismissRequest: () -> Unit
) {

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = state,
        containerColor = colorResource(R.color.neutral_bg_level1),
        dragHandle = if (isCompleted) null else {
            @Composable {
                BottomSheetDefaults.DragHandle()
            }
        }) {
        if (isCompleted) {
            CompletedBadgeBottomSheetContent(
                badge = badge, completedBadge, onShare = onShare, onSeenBadge = onSeenBadge
            ) {
                // This trailing lambda is the content's onDismiss, so a share click also closes
                // the sheet.
                onDismissRequest()
            }
        } else {
            BadgeBottomSheetContent(
                badge = badge,
                onNavigateToList = onNavigateToList,
                onDismiss = onDismissRequest
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompletedBadgeBottomSheetContent(
    badge: BadgesData,
    completedBadge: Badge?,
    onShare: (Int) -> Unit,
    onSeenBadge: (String) -> Unit = {},
    onDismiss: () -> Unit
) {
    // Reports the badge as seen while it has no seen date yet
    LaunchedEffect(completedBadge?.seenAt, badge.id) {
        // If completedBadge itself is null, this check is still true, so onSeenBadge is called
        // with badge.id; a badge whose id is null is never reported; the effect runs again
        // whenever seenAt or badge.id changes.
        if (completedBadge?.seenAt == null) {
            badge.id?.let { onSeenBadge(it) }
        }
    }


    // Read here during composition, because the share click handler below is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.neutral_bg_level1)),
        contentAlignment = Alignment.TopCenter
    ) {
        // The Box draws children in order, so this tinted blob sits behind the column; it is
        // aligned top-start and shifted 10dp left while the column is centred, and its tint uses
        // the badge's dark colour when the system is in dark theme.
        Image(
            painter = painterResource(R.drawable.ic_badge_blob),
            contentDescription = null,
            modifier = Modifier
                .offset(x = (-10).dp)
                .align(Alignment.TopStart),
            colorFilter = ColorFilter.tint(Color(if (isSystemInDarkTheme()) badge.darkColor else badge.color))
        )


        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // This handle takes the place of the one suppressed in BadgeBottomSheet, so it scrolls
            // with the content above the blob.
            BottomSheetDefaults.DragHandle()

            // The padding applies inside the 298dp size, so the image gets a 298dp by 234dp area
            // (298 minus 2 × 32).
            Image(
                painter = painterResource(badge.completedImage),
                contentDescription = null,
                modifier = Modifier
                    .size(298.dp)
                    .padding(vertical = 32.dp),
            )

            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        Color(
                            if (isSystemInDarkTheme()) badge.darkColor else badge.color
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // When completedBadge or its earnedAt is null, the text is empty but the coloured
                // chip still shows its 8dp by 4dp padding; the text colour follows
                // AppTheme.colors.isLight, while the chip background follows isSystemInDarkTheme.
                Text(
                    text = completedBadge?.earnedAt?.let { formatDateToUserTimezone(it) }.orEmpty().uppercase(),
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color(if (AppTheme.colors.isLight) badge.textColorLight else badge.textColorDark),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                    lineHeight = 14.sp,
                )
            }

            Text(
                text = stringResource(badge.titleRes),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(R.color.neutral_text_medium_contrast),
                fontSize = 28.sp,
                fontWeight = FontWeight.W700,
                fontFamily = mainFontFamilly,
                lineHeight = 34.sp,
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(badge.descriptionEarnedRes),
                modifier = Modifier.padding(top = 16.dp),
                color = colorResource(R.color.neutral_text_low_contrast),
                fontSize = 18.sp,
                fontWeight = FontWeight.W400,
                fontFamily = mainFontFamilly,
                lineHeight = 19.sp,
                textAlign = TextAlign.Center,
            )

            // Runs in order: it reports the share resource id to the caller, blocks while the PNG
            // is written and the chooser is started, then dismisses the sheet.
            OutlinedIconButton(
                onClick = {
                    onShare(badge.shareimageRes)
                    shareImage(context, badge.shareimageRes)
                    onDismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp)
                    .height(58.dp),
                colors = IconButtonDefaults.outlinedIconButtonColors(
                    containerColor = colorResource(R.color.neutral_bg_level1),
                    contentColor = colorResource(R.color.primary_action_base)
                ),
                border = BorderStroke(
                    1.dp,
                    colorResource(R.color.neutral_outline_low_contrast)
                )
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_icon_share),
                    contentDescription = "Share",
                    tint = colorResource(R.color.primary_action_base)
                )
            }
        }
    }
}

/**
 * Parses an ISO-8601 string that carries an offset or zone, converts the same instant to the
 * device zone, and formats it with the default locale's short month name; for example, an instant
 * late in the UTC day shown on a device west of UTC comes out as the previous calendar day. A
 * string without an offset makes ZonedDateTime.parse throw DateTimeParseException, which is not
 * caught here and reaches the composable that calls it.
 */
fun formatDateToUserTimezone(dateString: String): String {
    val zonedDateTime = ZonedDateTime.parse(dateString)
    val userTimezone = ZoneId.systemDefault()
    val localDateTime = zonedDateTime.withZoneSameInstant(userTimezone)
    val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")

    return localDateTime.format(formatter)
}

/**
 * Draws the drawable at its intrinsic pixel size into an ARGB_8888 bitmap and writes it as
 * shared_images/image.png in the cache directory, so each share overwrites the previous file. The
 * authority packageName + ".provider" must match a FileProvider declared in the manifest whose
 * paths cover that cache folder, otherwise getUriForFile throws. Any exception, including a null
 * drawable, a drawable with no intrinsic size or a failed write, is printed and shown as a short
 * toast instead of crashing.
 */
fun shareImage(context: Context, imageRes: Int) {
    try {
        val drawable = ContextCompat.getDrawable(context, imageRes)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Setting bounds to the full canvas makes the drawable fill the whole bitmap; without
        // bounds it would draw into an empty rectangle.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        val cachePath = File(context.cacheDir, "shared_images")
        cachePath.mkdirs()
        val file = File(cachePath, "image.png")
        val fOut = FileOutputStream(file)
        // use closes the stream even if compress fails; PNG is lossless, so the quality value of
        // 100 has no effect.
        fOut.use { stream -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream) }
        val contentUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.setDataAndType(contentUri, "image/png")
        // Without this flag, the app the user picks could not read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(shareIntent, null))
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(context, "Failed to share image", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Pending layout: the title and pending description come before the image here, the reverse of the
 * earned layout, and it draws no drag handle because the sheet supplies one.
 */
@Composable
fun BadgeBottomSheetContent(
    badge: BadgesData,
    onNavigateToList: (String) -> Unit = {},
    onDismiss: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.neutral_bg_level1)),
        contentAlignment = Alignment.TopCenter,
    ) {

        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(badge.titleRes),
                modifier = Modifier
                    .padding(top = 8.dp),
                color = colorResource(R.color.neutral_text_medium_contrast),
                fontSize = 28.sp,
                fontWeight = FontWeight.W700,
                fontFamily = mainFontFamilly,
                lineHeight = 34.sp,
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(badge.descriptionPendingRes),
                modifier = Modifier
                    .padding(top = 16.dp),
                color = colorResource(R.color.neutral_text_low_contrast),
                fontSize = 18.sp,
                fontFamily = mainFontFamilly,
                lineHeight = 19.sp,
                textAlign = TextAlign.Center,
            )

            Image(
                painter = painterResource(badge.image),
                contentDescription = null,
                modifier = Modifier
                    .size(298.dp)
                    .padding(vertical = 32.dp),
            )

            // A non-empty tracklist is passed to onNavigateToList before the sheet is dismissed;
            // an empty one only dismisses.
            OutlinedButton(
                onClick = {
                    if (badge.tracklist != "") {
                        onNavigateToList(badge.tracklist)
                    }
                    onDismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .height(52.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = colorResource(R.color.neutral_bg_level1),
                    contentColor = colorResource(R.color.primary_action_base)
                ),
                border = BorderStroke(
                    1.dp,
                    colorResource(R.color.neutral_outline_low_contrast)
                )
            ) {
                // The label follows the same empty check as the click handler, so the text matches
                // what the button does.
                if (badge.tracklist != "") {
                    Text(
                        text = stringResource(id = R.string.topic_quick_help_section_action_button_text),
                        color = colorResource(R.color.primary_action_base),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = mainFontFamilly
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.subscribe_okay),
                        color = colorResource(R.color.primary_action_base),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = mainFontFamilly
                    )
                }

            }
        }
    }
}

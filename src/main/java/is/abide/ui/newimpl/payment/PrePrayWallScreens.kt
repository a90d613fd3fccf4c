/*
 * Builds the full-screen teaser screens shown before the paywall for sleep stories, morning
 * devotions, background music, achievements, playlists and streaks. Each screen has a primary
 * button that calls onSeeOffer and a "Maybe Later" text that calls onSkip. Some screens sit on one
 * of three frosted-glass card wrappers, which draw a cropped background image full screen and
 * centre the caller's content over a translucent or blurred panel. The others draw their own
 * scrolling vertical gradient under a fixed column. No state is shared between screens: each reads
 * the system theme, today's date or a lookup table at composition time and derives its colours and
 * images from that, passing the callbacks straight through to the caller.
 */
package `is`.abide.ui.newimpl.payment

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.ui.newimpl.achievement.BadgesData
import `is`.abide.ui.streak.dashboard.clickable
import java.time.LocalDate

/**
 * Places light text over the fixed sleep image inside the blurred card. The horizontal inset adds
 * up to 64dp from each screen edge: 24dp card margin from the wrapper, 16dp frosted-layer padding
 * and 24dp column padding.
 */
@Composable
fun SleepPrePaywallScreen(
    onSeeOffer: () -> Unit,
    onSkip: () -> Unit
) {
    GlassmorphicCenteredCardSleep(
        backgroundRes = R.drawable.sleep_image,
        content = {
            Column(
                Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_sleep_white),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    modifier = Modifier.padding(top = 28.dp),
                    text = "Unlock More Sleep Stories", style = AppTypography.titleLarge,
                    color = colorResource(R.color.neutral_text_high_contrast_onDark),
                    textAlign = TextAlign.Center,
                )

                Text(
                    modifier = Modifier.padding(top = 36.dp),
                    text = "More than 365 stories to bring you peace",
                    style = AppTypography.subheader,
                    color = colorResource(R.color.neutral_text_high_contrast_onDark),
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.padding(top = 24.dp),
                    text = "Rest in the Lord with beautifully narrated sleep stories on faithfulness, refuge, comfort, hope, and more.",
                    style = AppTypography.bodyLargeRegular,
                    color = colorResource(R.color.neutral_text_high_contrast_onDark),
                    textAlign = TextAlign.Center
                )
                // Only this button reports onSeeOffer. Because it fills the column width, it ends
                // up as wide as the card minus the 16dp and 24dp inner paddings on each side.
                Button(
                    onClick = onSeeOffer,
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.indigo_60)),
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = "See Offer",
                        fontWeight = FontWeight.Bold,
                        style = AppTypography.bodyMediumStrong
                    )
                }
                // Padding comes before clickable in the modifier chain, so the 16dp above and 8dp
                // below sit outside the tap target; only the text itself calls onSkip.
                Text(
                    text = "Maybe Later",
                    style = AppTypography.bodyMediumStrong,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp)
                        .clickable {
                            onSkip()
                        },
                    color = colorResource(R.color.neutral_text_high_contrast_onDark),
                    textAlign = TextAlign.Center
                )
            }
        })
}


/**
 * Draws the resource as a cropped full-screen backdrop and centres a card whose size comes from
 * the content. The blurred copy uses matchParentSize, so it takes the size the frosted Box
 * measures and never enlarges the card. The modifier parameter is applied to the card Box, not to
 * the full-screen Box, so callers can only size or offset the card with it.
 */
@Composable
fun GlassmorphicCenteredCardSleep(
    backgroundRes: Int,
    modifier: Modifier = Modifier,
    blurRadius: Dp = 50.dp,
    content: @Composable () -> Unit
) {
    // The resource is decoded into an ImageBitmap that feeds both the backdrop and the blurred
    // layer. backgroundRes therefore has to be a raster drawable rather than a vector.
    val bitmap = ImageBitmap.imageResource(id = backgroundRes)

    Box(modifier = Modifier.fillMaxSize()) {
        // Original image background
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The 16dp rounded clip is applied after the 24dp horizontal padding, so the corners round
        // the visible card. Everything drawn inside, blur included, is cut to that shape.
        Box(
            modifier = modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(16.dp))
        ) {

            // Blurred background behind card
            Image(
                bitmap = bitmap,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .matchParentSize()
                    .blur(radius = blurRadius)
                    .clip(RoundedCornerShape(24.dp))
            )

            // Frosted card layer
            Box(
                modifier = Modifier
                    .background(Color.White.copy(alpha = 0.3f))
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                // Content is drawn last, over the 30% white wash, and its measured size plus the
                // 16dp/24dp padding sets the card size. The blurred image is cropped to the card's
                // own bounds, so it shows the whole picture scaled to the card rather than the
                // exact patch of backdrop behind it. Modifier.blur has no effect below Android 12,
                // where the card shows the sharp image under the wash.
                content()
            }
        }
    }
}


/**
 * Uses the same layered card as the sleep variant, but takes its image from a Coil painter the
 * caller already owns. Nothing at all, content included, is drawn until that painter reaches
 * Success; on Loading, Error or Empty this composable emits nothing.
 */
@Composable
fun GlassmorphicCenteredCardForPlayer(
    painter: AsyncImagePainter,
    modifier: Modifier = Modifier,
    blurRadius: Dp = 50.dp,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current

    // Holds the first successfully loaded frame. remember has no key, so if a different painter is
    // passed later, the earlier bitmap stays in use.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }

    // Only draw blur once image is loaded
    val state = painter.state
    // The effect is keyed on the painter state, so it restarts each time Coil moves between
    // states, for example from Loading to Success. Reading painter.state again inside picks up the
    // value current when the effect actually runs.
    LaunchedEffect(state) {
        val currentState = painter.state
        // The null check makes the conversion happen once. After the first Success, later state
        // changes leave the stored bitmap untouched.
        if (currentState is AsyncImagePainter.State.Success && bitmapState.value == null) {
            // toBitmap turns whatever Drawable Coil produced into an Android Bitmap. That gives
            // one object that Image can draw both sharp and blurred.
            val bitmap = currentState.result.drawable.toBitmap()
            bitmapState.value = bitmap
        }
    }

    // Converted again on each recomposition from the stored Bitmap. It stays null until the effect
    // has run on a Success state.
    val bitmap = bitmapState.value?.asImageBitmap()

    // Until a bitmap is stored, this branch is skipped and the slot stays empty, with no
    // placeholder.
    if (bitmap != null) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Original image background
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The card wrapper mirrors GlassmorphicCenteredCardSleep: horizontal padding, then the
            // 16dp clip, then a blurred copy filling the content-sized box.
            Box(
                modifier = modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 24.dp)
                    .clip(RoundedCornerShape(16.dp))
            ) {

                // Blurred background behind card
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .matchParentSize()
                        .blur(radius = blurRadius)
                        .clip(RoundedCornerShape(24.dp))
                )

                // Frosted card layer
                Box(
                    modifier = Modifier
                        .background(Color.White.copy(alpha = 0.3f))
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                ) {
                    // Content is drawn over the 30% white layer and decides the card's size.
                    content()
                }
            }
        }
    }
}

/**
 * Picks this month's look from PaywallTypes.MorningWithJesusConfig by comparing each entry's month
 * with today's month, read from the device clock in the default time zone. For example, on any
 * date in March the entry whose month is MARCH supplies the image, text colour and button colour.
 */
@Composable
fun MorningWithJesusPrePaywall(
    onSeeOffer: () -> Unit,
    onSkip: () -> Unit
) {
    val currentMonth = LocalDate.now().month
    // firstOrNull returns the first match in declaration order, so if two entries share a month
    // the later one is never used. With no match the config is null and every field below takes
    // its fallback.
    val paywallConfig =
        PaywallTypes.MorningWithJesusConfig.values().firstOrNull { it.month == currentMonth }
    // Without a config, seaglass_90 is used for the text, the icon tint and, further down, the
    // button container.
    val textcolor = colorResource(paywallConfig?.textColor ?: R.color.seaglass_90)
    // Falls back to the sleep image when no month matches. Whichever image is chosen must be
    // raster, because the card decodes it into an ImageBitmap.
    GlassmorphicCenteredCardSleep(
        backgroundRes = paywallConfig?.imageRes ?: R.drawable.sleep_image,
        content = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp)
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is tinted with the month's text colour, so it changes together with the
                // headline.
                Image(
                    painter = painterResource(R.drawable.ic_devotional_white),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    colorFilter = ColorFilter.tint(textcolor)
                )
                Text(
                    modifier = Modifier.padding(top = 28.dp),
                    text = "Unlock Mornings with Jesus", style = AppTypography.titleLarge,
                    color = textcolor,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier.padding(top = 36.dp),
                    text = "A unique daily devotion experience",
                    style = AppTypography.subheader,
                    color = textcolor,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.padding(top = 24.dp),
                    text = "Connect with Christ in a deeper way every morning with real stories of faith from real people.\u00a0\u00a0",
                    style = AppTypography.bodyLargeRegular,
                    color = textcolor,
                    textAlign = TextAlign.Center
                )
                // The button colour comes from the same config as the text, so both switch at
                // once. The month is read whenever this function recomposes, not on a timer.
                Button(
                    onClick = onSeeOffer,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(
                            paywallConfig?.buttonColor ?: R.color.seaglass_90
                        )
                    ),
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = "Unlock Mornings with Jesus",
                        fontWeight = FontWeight.Bold,
                        style = AppTypography.bodyMediumStrong
                    )
                }
                // This text also uses the month's text colour. Padding precedes clickable, so the
                // 16dp above and 8dp below are not part of the tap target.
                Text(
                    text = "Maybe Later",
                    style = AppTypography.bodyMediumStrong,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp)
                        .clickable {
                            onSkip()
                        },
                    color = textcolor,
                    textAlign = TextAlign.Center
                )
            }
        })
}

/**
 * Shows the music teaser over a remote image. All foreground colours are a fixed opaque black,
 * drawn on the mostly white frosted layer that GlassmorphicCenteredCard places behind the content.
 */
@Composable
fun BackgroundMusicPrePaywall(
    imageUrl: String,
    onSeeOffer: () -> Unit,
    onSkip: () -> Unit,

) {
    val textcolor = Color(0xFF000000)
    // backgroundRes is null and imageUrl is a non-null String here. The card therefore always
    // loads the remote image, and its sleep_image fallback is never drawn.
    GlassmorphicCenteredCard(
        backgroundRes = null,
        imageUrl = imageUrl,
        content = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_header_music_note),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    colorFilter = ColorFilter.tint(textcolor)
                )
                Text(
                    modifier = Modifier.padding(top = 28.dp),
                    text = "Unlock Ambient Sounds & Music", style = AppTypography.titleLarge,
                    color = textcolor,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier.padding(top = 36.dp),
                    text = "30+ sounds designed to calm you",
                    style = AppTypography.subheader,
                    color = textcolor,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.padding(top = 24.dp),
                    text = "Enhance your meditation and sleep with ocean waves, rainfall, birdsong, Amazing Grace, and more.",
                    style = AppTypography.bodyLargeRegular,
                    color = textcolor,
                    textAlign = TextAlign.Center
                )
                // The button uses seaglass_60 no matter which image is loaded.
                Button(
                    onClick = onSeeOffer,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource( R.color.seaglass_60)
                    ),
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = "Unlock Ambient Sounds & Musics",
                        fontWeight = FontWeight.Bold,
                        style = AppTypography.bodyMediumStrong
                    )
                }
                // Padding sits outside the tap target, as on the other screens, and the text keeps
                // the fixed black colour.
                Text(
                    text = "Maybe Later",
                    style = AppTypography.bodyMediumStrong,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp)
                        .clickable {
                            onSkip()
                        },
                    color = textcolor,
                    textAlign = TextAlign.Center
                )
            }
        })
}

/**
 * Looks up badgeId among the BadgesData entries by id and renders only when one matches. An
 * unknown or empty id produces an empty composition, so nothing appears in this slot.
 */
@Composable
fun UnlockAchievementPrePaywall(
    badgeId: String,
    onSeeOffer: () -> Unit,
    onSkip: () -> Unit
) {
    val badge = BadgesData.values().firstOrNull { it.id == badgeId }
    if (badge != null) {
        AchievementPaywall(
            badge,
            { onSeeOffer() },
            { onSkip() }
        )
    }
}

/**
 * A stand-alone gradient screen rather than a card. The column starts 56dp below the top, the
 * content scrolls when it is taller than the screen, and the palette follows the system dark
 * theme.
 */
@Composable
fun PlayListPrePayWall(
    onSeeOffer: () -> Unit,
    onSkip: () -> Unit
) {
    // Read during composition. A theme change recomposes and swaps both gradient stops together.
    val isDarkTheme = isSystemInDarkTheme()
    // background comes after verticalScroll in the chain, so the gradient is painted on the
    // scrolling content rather than on the fixed viewport and moves with it. fillMaxSize comes
    // before the scroll, so it sizes the viewport to the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(if (!isDarkTheme) 0xFF878BFC else 0xFF3F4291),
                        colorResource(if (!isDarkTheme) R.color.indigo_60 else R.color.indigo_90)
                    )
                )
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 56.dp)
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_benefit_playlist),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
            Text(
                modifier = Modifier.padding(top = 28.dp),
                text = "Unlock Playlists", style = AppTypography.titleLarge,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
            // size is applied before padding, so the 28dp top padding is taken out of the
            // 245×308dp box. That leaves the image 245×280dp instead of pushing it down outside
            // the box.
            Image(
                modifier = Modifier
                    .size(width = 245.dp, height = 308.dp)
                    .padding(top = 28.dp),
                painter = painterResource(R.drawable.img_playlist_paywall),
                contentDescription = null,

            )
            Text(
                modifier = Modifier.padding(top = 36.dp),
                text = "Customized playlists with continuous play",
                style = AppTypography.subheader,
                color = Color.White,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                text = "Personalize your spiritual practice with your own playlists and enjoy curated playlists from Abide.",
                style = AppTypography.bodyLargeRegular,
                color = Color.White,
                textAlign = TextAlign.Center
            )
            // The button uses seaglass_60 in both themes, while the gradient behind it changes.
            Button(
                onClick = onSeeOffer,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource( R.color.seaglass_60)
                ),
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = "See Offer",
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.bodyMediumStrong
                )
            }
            // Padding precedes clickable, so only the text area calls onSkip.
            Text(
                text = "Maybe Later",
                style = AppTypography.bodyMediumStrong,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .clickable {
                        onSkip()
                    },
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Uses the same layout as the playlist screen, with a sunbeam gradient fading into
 * neutral_bg_level1. In light theme the gradient starts at sunbeam_10 while all text and the icon
 * use sunbeam_90; dark theme swaps the two, so the foreground always takes the opposite shade from
 * the gradient top.
 */
@Composable
fun StreakPrePayWall(
    onSeeOffer: () -> Unit,
    onSkip: () -> Unit
) {
    val isDarkTheme = isSystemInDarkTheme()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(if (!isDarkTheme) R.color.sunbeam_10 else R.color.sunbeam_90),
                        colorResource(R.color.neutral_bg_level1)
                    )
                )
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 56.dp)
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_pre_paywall_streak),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(
                    colorResource(if (isDarkTheme) R.color.sunbeam_10 else R.color.sunbeam_90)
                )
            )
            // The top gap here is 12dp, smaller than the 28dp on the other gradient screens,
            // because the leaf image below brings its own spacing.
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = "Unlock Streaks", style = AppTypography.titleLarge,
                color = colorResource(if (isDarkTheme) R.color.sunbeam_10 else R.color.sunbeam_90),
                textAlign = TextAlign.Center,
            )
            // With padding after size, the leaf image gets 245×304dp of the 245×308dp box.
            Image(
                modifier = Modifier
                    .size(width = 245.dp, height = 308.dp)
                    .padding(top = 4.dp),
                painter = painterResource(R.drawable.ic_pre_paywall_leaf),
                contentDescription = null,

                )
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = "A personalized record of your spiritual growth",
                style = AppTypography.subheader,
                color = colorResource(if (isDarkTheme) R.color.sunbeam_10 else R.color.sunbeam_90),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                text = "Start a consistent faith practice today by tracking your progress and keeping up your streak.",
                style = AppTypography.bodyLargeRegular,
                color = colorResource(if (isDarkTheme) R.color.sunbeam_10 else R.color.sunbeam_90),
                textAlign = TextAlign.Center
            )
            Button(
                onClick = onSeeOffer,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource( R.color.seaglass_60)
                ),
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = "See Offer",
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.bodyMediumStrong
                )
            }
            // The 32dp bottom padding leaves space below the last element when the content is
            // scrolled to the end. It lies outside the tap area, since padding precedes clickable.
            Text(
                text = "Maybe Later",
                style = AppTypography.bodyMediumStrong,
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 32.dp)
                    .clickable {
                        onSkip()
                    },
                color = colorResource(if (isDarkTheme) R.color.sunbeam_10 else R.color.sunbeam_90),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Unlike the other two card wrappers, this one takes either a local drawable or a remote URL. It
 * draws its frosted panel as a white gradient under the content instead of a blurred copy of the
 * image. When imageUrl is null, the drawable is shown (or sleep_image if backgroundRes is also
 * null); otherwise Coil loads the URL with a crossfade and the drawable is ignored.
 */
@Composable
fun GlassmorphicCenteredCard(
    @DrawableRes backgroundRes: Int? = null,
    imageUrl: String? = null,
    content: @Composable () -> Unit
) {
    // Resolved on every call, even when imageUrl is set and the painter goes unused.
    // painterResource accepts vector drawables too, unlike the bitmap-based cards.
    val painter = painterResource(id = backgroundRes ?: R.drawable.sleep_image)
    Box(modifier = Modifier.fillMaxSize()) {
        if (imageUrl == null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // Until Coil finishes, or if loading fails, AsyncImage draws nothing here. The card
            // then shows over an empty background.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // The Card is transparent with zero elevation, so it adds only the rounded 16dp shape and
        // the 16dp margin. Everything visible comes from the frosted Box and the content.
        Card(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.Transparent),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            // Both children share this Box. The frosted layer is declared first, so it is drawn
            // under content().
            Box {
                // Frosted card layer
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.White.copy(alpha = 0.8f),
                                    Color.White.copy(alpha = 0.7f)
                                )
                            )
                        )
                        .blur(radius = 10.dp)
                        .clip(RoundedCornerShape(28.dp))
                        .padding(24.dp)
                ) {
                }
                // content() sets this Box's size, and the frosted layer follows it through
                // matchParentSize. The layer's own 24dp padding changes nothing, since it has no
                // children. Its gradient runs from 80% to 70% opaque white, top to bottom.
                content()
            }
        }
    }
}

/**
 * Renders the achievement teaser, themed by one BadgesData entry. color and darkColor are raw
 * colour values for the gradient top and textColorLight and textColorDark for the foreground, all
 * passed to Color(); completedImage is the drawable shown in the middle. The system theme decides light or
 * dark, and that choice is applied to the gradient and every foreground element alike.
 */
@Composable
fun AchievementPaywall(
    badgesData: BadgesData,
    onSeeOffer: () -> Unit,
    onSkip: () -> Unit
) {
    val isDarkTheme = isSystemInDarkTheme()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(if (!isDarkTheme) badgesData.color else badgesData.darkColor),
                        colorResource(R.color.neutral_bg_level1)
                    )
                )
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 56.dp)
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon is used here instead of Image, so its tint parameter colours it directly
            // without a ColorFilter.
            Icon(
                painter = painterResource(R.drawable.ic_award_paywall),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color(if (!isDarkTheme) badgesData.textColorLight else badgesData.textColorDark)
            )
            Text(
                modifier = Modifier.padding(top = 28.dp),
                text = "Unlock Achievements", style = AppTypography.titleLarge,
                color = Color(if (!isDarkTheme) badgesData.textColorLight else badgesData.textColorDark),
                textAlign = TextAlign.Center,
            )
            // After the 28dp top padding inside its 245×308dp size, the badge image is drawn in
            // 245×280dp.
            Image(
                modifier = Modifier
                    .size(width = 245.dp, height = 308.dp)
                    .padding(top = 28.dp),
                painter = painterResource(badgesData.completedImage),
                contentDescription = null,

                )
            Text(
                modifier = Modifier.padding(top = 36.dp),
                text = "Badges for early birds, night owls, serenity sharers and more",
                style = AppTypography.subheader,
                color = Color(if (!isDarkTheme) badgesData.textColorLight else badgesData.textColorDark),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                text = "Reach your spiritual goals and get rewarded with colorfully designed badges for your profile.",
                style = AppTypography.bodyLargeRegular,
                color = Color(if (!isDarkTheme) badgesData.textColorLight else badgesData.textColorDark),
                textAlign = TextAlign.Center
            )
            // The button keeps seaglass_60 whatever the badge colours are, so it looks the same on
            // every badge.
            Button(
                onClick = onSeeOffer,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource( R.color.seaglass_60)
                ),
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = "See Offer",
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.bodyMediumStrong
                )
            }
            // The text colour follows the badge and theme like the rest of the text. The padding
            // sits outside the area that calls onSkip.
            Text(
                text = "Maybe Later",
                style = AppTypography.bodyMediumStrong,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .clickable {
                        onSkip()
                    },
                color = Color(if (!isDarkTheme) badgesData.textColorLight else badgesData.textColorDark),
                textAlign = TextAlign.Center
            )
        }
    }
}

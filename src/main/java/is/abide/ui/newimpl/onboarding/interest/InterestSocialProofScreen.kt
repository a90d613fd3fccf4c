/*
 * Renders one scrollable onboarding screen built entirely from a single InterestSocialProofOption.
 * From top to bottom it shows a header image with an icon over its lower edge, three large bold
 * lines for title, count and description, a quote with its author and an optional star rating, and
 * a continue button. The option's resource ids supply the header image, icon and all the variable
 * text, while the star graphic, button label and colors are fixed app resources. The only state
 * kept is the scroll position, and the only outward call is onContinue when the button is tapped.
 */
package `is`.abide.ui.newimpl.onboarding.interest

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

import unnamed.CurvedBottomShape

/**
 * onContinue defaults to a no-op, so a caller that leaves it out gets a button that does nothing
 * when tapped.
 */
@Composable
fun InterestSocialProofScreen(
    socialProof: InterestSocialProofOption,
    onContinue: () -> Unit = {},
) {
    // background comes before fillMaxSize in the chain, but it is still drawn at the full size
    // that the later modifier gives, so the neutral color covers the whole screen.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.neutral_bg_level1))
            .fillMaxSize()
    ) {
        // The whole content scrolls as one column, so the 34sp text blocks and the button can
        // still be reached on short screens. rememberScrollState keeps the offset across
        // recompositions.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // The Box stacks its children, so the icon declared second is drawn over the header
            // image.
            Box {
                // The header is stretched to full width at a fixed 220dp height. Crop fills that
                // box and trims overflow, and the result is clipped by CurvedBottomShape.
                Image(
                    painter = painterResource(id = socialProof.bgRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                        .clip(CurvedBottomShape()),
                    contentScale = ContentScale.Crop
                )

                // The icon keeps its own size and is anchored to the bottom center of the header,
                // lifted 32dp above its lower edge.
                Image(
                    painter = painterResource(id = socialProof.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 32.dp)
                )
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 16.dp),
            ) {
                // The title, count and description share the same 34sp bold style with a 40sp line
                // height. Only the count uses the accent2_bg color, which sets it apart from the
                // two lines around it.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = socialProof.titleRes),
                    color = colorResource(R.color.neutral_text_medium_contrast),
                    fontSize = 34.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 40.sp,
                    fontFamily = mainFontFamilly,
                )

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = socialProof.countRes),
                    color = colorResource(R.color.accent2_bg),
                    fontSize = 34.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 40.sp,
                    fontFamily = mainFontFamilly,
                )

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = socialProof.descriptionRes),
                    color = colorResource(R.color.neutral_text_medium_contrast),
                    fontSize = 34.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 40.sp,
                    fontFamily = mainFontFamilly,
                )

                // This inner column has Start alignment, but each child fills the width and
                // centers its own text or image, so the content still appears centered.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The 38dp top padding separates the smaller 20sp quote from the three
                    // headline lines above it.
                    Text(
                        text = stringResource(id = socialProof.quoteRes),
                        modifier = Modifier
                            .padding(top = 38.dp)
                            .fillMaxWidth(),
                        color = colorResource(R.color.neutral_text_medium_contrast),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        fontFamily = mainFontFamilly,
                    )
                    // The author name is uppercased with the device's current locale, so case
                    // rules follow the user's language. An empty author string still takes up its
                    // 16dp top padding.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        text = stringResource(id = socialProof.authorRes).toUpperCase(Locale.current),
                        color = colorResource(R.color.neutral_text_medium_contrast),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp,
                        fontFamily = mainFontFamilly,
                    )

                    // The stars appear only when the author resource resolves to a non-empty
                    // string. For example, an option whose author string is empty shows the quote
                    // without a rating.
                    if (stringResource(id = socialProof.authorRes).isNotEmpty()) {
                        // FillHeight scales the star graphic to the 20dp height, and Center keeps
                        // it in the middle of the full-width box.
                        Image(
                            painter = painterResource(id = R.drawable.ic_five_stars),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp)
                                .height(20.dp),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(vertical = 24.dp)
            ) {
                val shape = RoundedCornerShape(24.dp)

                val colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.primary_action_base),
                    contentColor = Color.White,
                    disabledBackgroundColor = colorResource(R.color.neutral_action_base).copy(
                        alpha = 0.3f
                    ),
                    disabledContentColor = Color.White,
                )

                // The 56dp bottom padding adds to the surrounding column's 24dp vertical padding,
                // leaving 80dp below the button at the end of the scroll.
                Button(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 56.dp)
                        .fillMaxWidth(),
                    shape = shape,
                    colors = colors,
                    onClick = onContinue,
                ) {
                    // The label is always the app's continue_ string in white, whatever option is
                    // shown.
                    Text(
                        text = stringResource(id = R.string.continue_),
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.White
                    )
                }
            }
        }
    }
}

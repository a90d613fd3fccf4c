/*
 * Defines a fixed set of Compose text styles, each pairing a size, weight, font family and line
 * height, with letter spacing on the smaller styles. Styles that name a weight-specific font file
 * build a one-font family inline. The others reuse the shared StixTwoText and Inter families from
 * Fonts.kt, which hold only regular files. All values are built once, when the object is first
 * used, and every caller shares them.
 */
package `is`.abide.base.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import `is`.abide.R

/**
 * Abide typography presets.
 * Each style is a ready-to-use TextStyle with font, size, weight, line height, and letter spacing.
 *
 * Usage: `style = AppTypography.headerXL`
 */
object AppTypography {
    /**
     * Same size, weight and line height as HeadlineAlt; the two differ only in font file.
     */
    val headlineLarge =
        TextStyle(
            fontSize = 40.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.stixtwotext_semibold)),
            lineHeight = 48.sp,
        )

    val headlineAlt =
        TextStyle(
            fontSize = 40.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.inter_semibold)),
            lineHeight = 48.sp,
        )

    val titleLarge =
        TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.stixtwotext_semibold)),
            lineHeight = 40.sp,
        )

    val titleMedium =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.inter_semibold)),
            lineHeight = 24.sp,
        )

    val titleSmall =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.inter_semibold)),
            lineHeight = 16.sp,
        )

    /**
     * The shared StixTwoText family holds one font declared with the default Normal weight, which
     * is W400, matching the weight requested here.
     */
    val headerXL =
        TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.W400,
            fontFamily = StixTwoText,
            lineHeight = 40.sp,
        )

    val headerLarge =
        TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.W600,
            fontFamily = StixTwoText,
            lineHeight = 32.sp,
        )

    /**
     * Shares its 20sp size and 24sp line height with HeaderMedium; the two differ in weight and
     * font file.
     */
    val headerMediumStrong =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            lineHeight = 24.sp,
        )

    val headerMedium =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.stixtwotext_semibold)),
            lineHeight = 24.sp,
        )

    val headerSmall =
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.inter_semibold)),
            lineHeight = 20.sp,
        )

    /**
     * Line height of 24sp is 4sp more than the 20sp font size.
     */
    val subheader =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W400,
            fontFamily = Inter,
            lineHeight = 24.sp,
        )

    val bodyLarge =
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.W600,
            fontFamily = Inter,
            lineHeight = 20.sp,
        )

    /**
     * Despite the Body prefix, this uses the shared StixTwoText family, while the other Body
     * styles use Inter.
     */
    val bodyLargeAlt =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
            fontFamily = StixTwoText,
            lineHeight = 20.sp,
        )

    val bodyLargeRegular =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = Inter,
            lineHeight = 20.sp,
        )

    /**
     * Line height of 17sp is only 1sp above the 16sp font size, tighter than the 20sp used by
     * BodyMedium.
     */
    val bodyMediumStrong =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.inter_semibold)),
            lineHeight = 17.sp,
        )

    val bodyMedium =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = Inter,
            lineHeight = 20.sp,
        )

    /**
     * Line height equals the 14sp font size, so lines get no extra leading; BodySmall uses 18sp
     * instead. Letter spacing is given in sp, so it adds an absolute 0.02sp between glyphs rather
     * than a fraction of the font size.
     */
    val bodySmallStrong =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.inter_semibold)),
            letterSpacing = 0.02.sp,
            lineHeight = 14.sp,
        )

    val bodySmall =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = Inter,
            letterSpacing = 0.02.sp,
            lineHeight = 18.sp,
        )

    /**
     * This is the smallest style at 10sp and the only one with 0.04sp letter spacing, twice the
     * 0.02sp used elsewhere.
     */
    val labelStrong =
        TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            letterSpacing = 0.04.sp,
            lineHeight = 12.sp,
        )

    /**
     * Although named Regular, this requests W600; CaptionRegular has the same size, spacing and
     * line height at W400.
     */
    val labelRegular =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            fontFamily = Inter,
            letterSpacing = 0.02.sp,
            lineHeight = 14.sp,
        )

    val captionRegular =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontFamily = Inter,
            letterSpacing = 0.02.sp,
            lineHeight = 14.sp,
        )

    /**
     * Differs from CaptionRegular only in its 16sp line height.
     */
    val footerRegular =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontFamily = Inter,
            letterSpacing = 0.02.sp,
            lineHeight = 16.sp,
        )
}

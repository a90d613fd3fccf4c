/*
 * Declares two shared font families, each holding one regular font resource, which the
 * AppTypography styles reuse.
 */
package `is`.abide.base.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import `is`.abide.R

/**
 * Font families used throughout the Abide app.
 *
 * StixTwoText — serif regular font.
 * Inter — sans-serif regular font.
 */
val StixTwoText: FontFamily = FontFamily(
    Font(R.font.stixtwotext_regular),
)

val Inter: FontFamily = FontFamily(
    Font(R.font.inter_regular),
)

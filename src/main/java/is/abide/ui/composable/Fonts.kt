/*
 * Declares two font families over the same three Proxima Nova resources, mapping the regular,
 * semibold and bold files to the Normal, Medium and Bold weights.
 */
package `is`.abide.ui.composable

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import `is`.abide.R

/**
 * AbideOutlineInputText uses this family for its error text.
 */
val mainFontFamilly = FontFamily(
    Font(R.font.proxima_nova_regular, weight = FontWeight.Normal),
    Font(R.font.proxima_nova_semibold, weight = FontWeight.Medium),
    Font(R.font.proxima_nova_bold, weight = FontWeight.Bold)
)

val secondaryFontFamily = FontFamily(
    Font(R.font.proxima_nova_regular, weight = FontWeight.Normal),
    Font(R.font.proxima_nova_semibold, weight = FontWeight.Medium),
    Font(R.font.proxima_nova_bold, weight = FontWeight.Bold)
)

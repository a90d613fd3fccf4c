/*
 * Draws the back-navigation arrow from a drawable resource with a fixed near-black tint, and
 * labels it "Back" for accessibility services.
 */
package `is`.abide.ui.benefits

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import `is`.abide.R

@Composable
fun PremiumBenefitsBackIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_navigation_back),
        contentDescription = "Back",
        tint = Color(0xFF0B0B06)
    )
}

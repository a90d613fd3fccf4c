package `is`.abide.ui.composable

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import `is`.abide.R

/** The app's vector icons that compose screens name. */
@Suppress("EnumEntryName")
enum class AbideIcon(@DrawableRes val drawable: Int) {
    Arrow_Back(R.drawable.ic_navigation_back),
}

/** One icon, tinted with the high-contrast text colour. */
@Composable
fun SvgIcon(icon: AbideIcon, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(icon.drawable),
        contentDescription = icon.name,
        modifier = modifier,
        tint = colorResource(R.color.neutral_text_high_contrast),
    )
}

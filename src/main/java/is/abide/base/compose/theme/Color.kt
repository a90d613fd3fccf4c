package `is`.abide.base.compose.theme

import androidx.compose.ui.graphics.Color

// The colours.xml abide_light_blue, for Compose screens.
val abide_light_blue = Color(0xFFE3EEFF)

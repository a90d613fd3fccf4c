/*
 * Holds the app's fixed Compose colors as ARGB constants: one set of Material 3 role colors for a
 * light scheme, a matching set for a dark scheme, and a few extra overlay, gray and mini-player
 * colors.
 */
package `is`.abide.ux.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Because this is a Kotlin object, each Color here is built once, when the object is first
 * accessed, and every reader shares it.
 */
object AppPalette {

    // Material 3 light scheme
    val md_theme_light_primary = Color(0xFF2BABD9)
    /**
     * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF is full alpha and 0xFFFFFFFF
     * is opaque white.
     */
    val md_theme_light_onPrimary = Color(0xFFFFFFFF)
    val md_theme_light_primaryContainer = Color(0xFF2BABD9)
    val md_theme_light_onPrimaryContainer = Color(0xFFFFFFFF)

    val md_theme_light_secondary = Color(0xFF249494)
    val md_theme_light_onSecondary = Color(0xFFFFFFFF)
    val md_theme_light_secondaryContainer = Color(0xFF249494)
    val md_theme_light_onSecondaryContainer = Color(0xFF249494)

    val md_theme_light_tertiary = Color(0xFF005E99)
    val md_theme_light_onTertiary = Color(0xFFFFFFFF)
    val md_theme_light_tertiaryContainer = Color(0xFF005E99)
    val md_theme_light_onTertiaryContainer = Color(0xFF005E99)

    val md_theme_light_error = Color(0xFFBA1A1A)
    val md_theme_light_errorContainer = Color(0xFFFFDAD6)
    val md_theme_light_onError = Color(0xFFFFFFFF)
    val md_theme_light_onErrorContainer = Color(0xFF410002)

    val md_theme_light_background = Color(0xFFF5F5F5)
    /**
     * This is a separate constant with the same value as background, so editing one leaves the
     * other unchanged.
     */
    val md_theme_light_background_variant = Color(0xFFF5F5F5)
    val md_theme_light_onBackground = Color(0xFF000000)
    val md_theme_light_surface = Color(0xFFFFFFFF)
    val md_theme_light_onSurface = Color(0xFF000000)
    val md_theme_light_surfaceVariant = Color(0xFF2BABD9)
    val md_theme_light_onSurfaceVariant = Color(0xFF2BABD9)
    val md_theme_light_outline = Color(0xFF2BABD9)

    val md_theme_light_inverseOnSurface = Color(0xFF2BABD9)
    val md_theme_light_inverseSurface = Color(0xFF2BABD9)
    val md_theme_light_inversePrimary = Color(0xFF2BABD9)
    val md_theme_light_shadow = Color(0xFF000000)

    /**
     * Both tint constants hold the same dark blue here and again in the dark scheme below.
     */
    val md_theme_light_surfaceTint = Color(0xFF002838)
    val md_theme_light_surfaceTintColor = Color(0xFF002838)

    // Additional UI colors
    val scrim = Color(0x00000000)
    /**
     * Alpha A6 is 166 of 255, about 65 percent opaque black; the scrim above has alpha 00 and so
     * draws fully transparent.
     */
    val general_overlay = Color(0xA6000000)
    val gray_color = Color(0xFF514F4F)
    val miniPlayer_sleep = Color(0xFF001629)
    val miniPlayer_light_text_color = Color(0xFF323A46)

    // Material 3 dark scheme
    val md_theme_dark_primary = Color(0xFF2BABD9)
    /**
     * The primary and tertiary groups repeat the light values exactly; among these accent groups,
     * only the secondary containers differ from the light scheme.
     */
    val md_theme_dark_onPrimary = Color(0xFFFFFFFF)
    val md_theme_dark_primaryContainer = Color(0xFF2BABD9)
    val md_theme_dark_onPrimaryContainer = Color(0xFFFFFFFF)

    val md_theme_dark_secondary = Color(0xFF249494)
    val md_theme_dark_onSecondary = Color(0xFFFFFFFF)
    val md_theme_dark_secondaryContainer = Color(0xFF004E5C)
    val md_theme_dark_onSecondaryContainer = Color(0xFFACECFF)

    val md_theme_dark_tertiary = Color(0xFF005E99)
    val md_theme_dark_onTertiary = Color(0xFFFFFFFF)
    val md_theme_dark_tertiaryContainer = Color(0xFF005E99)
    val md_theme_dark_onTertiaryContainer = Color(0xFF005E99)

    val md_theme_dark_error = Color(0xFFFFB4AB)
    val md_theme_dark_errorContainer = Color(0xFF93000A)
    val md_theme_dark_onError = Color(0xFF690005)
    val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)

    val md_theme_dark_background = Color(0xFF27292C)
    val md_theme_dark_background_variant = Color(0xFF27292C)
    val md_theme_dark_onBackground = Color(0xFFAAFFFFFF)
    val md_theme_dark_surface = Color(0xFF2C2E34)
    /**
     * Alpha AA is 170 of 255, so text drawn in this white is about 67 percent opaque over the
     * surface.
     */
    val md_theme_dark_onSurface = Color(0xAAFFFFFF)
    val md_theme_dark_surfaceVariant = Color(0xFF27292C)
    val md_theme_dark_onSurfaceVariant = Color(0xFF2BABD9)
    val md_theme_dark_outline = Color(0xFFA08C88)

    val md_theme_dark_inverseOnSurface = Color(0xFF001F26)
    val md_theme_dark_inverseSurface = Color(0xFFADECFF)
    val md_theme_dark_inversePrimary = Color(0xFF2BABD9)
    val md_theme_dark_shadow = Color(0xFF000000)

    val md_theme_dark_surfaceTint = Color(0xFF002838)
    val md_theme_dark_surfaceTintColor = Color(0xFF002838)

    /**
     * A light gray, where miniPlayer_light_text_color above is a dark gray.
     */
    val miniPlayer_dark_text_color = Color(0xFFD0D5DD)
}

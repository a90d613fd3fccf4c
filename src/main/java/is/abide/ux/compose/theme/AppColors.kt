/*
 * Defines the app's light and dark colours twice over: as AppColors, the small set screens read
 * through a composition local, and as a Material ColorScheme built by appColorScheme. Both draw
 * from the same AppPalette entries, so a palette change reaches both, but a slot added to one is
 * not added to the other. LocalAppColors falls back to the light set when no value is provided.
 */
package `is`.abide.ux.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colour slots that screens read through [AppTheme.colors]. */
@Immutable
data class AppColors(
    val isLight: Boolean,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
) {
    /** Some screens ask it as a call. */
    @JvmName("isLightCall")
    fun isLight(): Boolean = isLight
}

/**
 * Its background, surface and on-colours are the same palette values the light ColorScheme uses,
 * so the two stay in step.
 */
internal val LightAppColors = AppColors(
    isLight = true,
    background = AppPalette.md_theme_light_background,
    onBackground = AppPalette.md_theme_light_onBackground,
    surface = AppPalette.md_theme_light_surface,
    onSurface = AppPalette.md_theme_light_onSurface,
    onSurfaceVariant = AppPalette.md_theme_light_onSurfaceVariant,
)

/**
 * The dark counterpart, matching the dark ColorScheme slot for slot.
 */
internal val DarkAppColors = AppColors(
    isLight = false,
    background = AppPalette.md_theme_dark_background,
    onBackground = AppPalette.md_theme_dark_onBackground,
    surface = AppPalette.md_theme_dark_surface,
    onSurface = AppPalette.md_theme_dark_onSurface,
    onSurfaceVariant = AppPalette.md_theme_dark_onSurfaceVariant,
)

/**
 * Static local: changing the provided value recomposes everything under the provider, not only its
 * readers, which suits values that rarely change, such as a light or dark switch.
 */
val LocalAppColors = staticCompositionLocalOf { LightAppColors }

/**
 * dark chooses between the two builders; slots not named here, such as onTertiary, keep that
 * builder's Material defaults.
 */
internal fun appColorScheme(dark: Boolean): ColorScheme = if (dark) {
    // surfaceVariant, outline and the accent colours are set only here and have no slot in
    // AppColors.
    darkColorScheme(
        primary = AppPalette.md_theme_dark_primary,
        onPrimary = AppPalette.md_theme_dark_onPrimary,
        secondary = AppPalette.md_theme_dark_secondary,
        onSecondary = AppPalette.md_theme_dark_onSecondary,
        tertiary = AppPalette.md_theme_dark_tertiary,
        error = AppPalette.md_theme_dark_error,
        background = AppPalette.md_theme_dark_background,
        onBackground = AppPalette.md_theme_dark_onBackground,
        surface = AppPalette.md_theme_dark_surface,
        onSurface = AppPalette.md_theme_dark_onSurface,
        surfaceVariant = AppPalette.md_theme_dark_surfaceVariant,
        onSurfaceVariant = AppPalette.md_theme_dark_onSurfaceVariant,
        outline = AppPalette.md_theme_dark_outline,
    )
} else {
    lightColorScheme(
        primary = AppPalette.md_theme_light_primary,
        onPrimary = AppPalette.md_theme_light_onPrimary,
        secondary = AppPalette.md_theme_light_secondary,
        onSecondary = AppPalette.md_theme_light_onSecondary,
        tertiary = AppPalette.md_theme_light_tertiary,
        error = AppPalette.md_theme_light_error,
        background = AppPalette.md_theme_light_background,
        onBackground = AppPalette.md_theme_light_onBackground,
        surface = AppPalette.md_theme_light_surface,
        onSurface = AppPalette.md_theme_light_onSurface,
        surfaceVariant = AppPalette.md_theme_light_surfaceVariant,
        onSurfaceVariant = AppPalette.md_theme_light_onSurfaceVariant,
        outline = AppPalette.md_theme_light_outline,
    )
}

package `is`.abide.ux.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.platform.LocalConfiguration

object AppTheme {

    val colors: AppColors
        @Composable
        get() = LocalAppColors.current

    val shapes: Shapes
        @ReadOnlyComposable
        @Composable
        get() = MaterialTheme.shapes

    /**
     * Whether the smallest screen width is at least 600dp.
     */
    val isTablet: Boolean
        /**
         * Smallest width ignores orientation, so a phone turned to landscape stays false. Reading
         * LocalConfiguration recomposes callers when the configuration changes.
         */
        @Composable
        get() = LocalConfiguration.current.smallestScreenWidthDp >= 600

    /** Some screens ask it as a call. */
    @Composable
    @JvmName("isTabletCall")
    fun isTablet(): Boolean = isTablet

    val typography: androidx.compose.material.Typography
        @Composable
        get() = androidx.compose.material.MaterialTheme.typography
}

/** Provides the app's colours for the system's light or dark mode. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    CompositionLocalProvider(LocalAppColors provides if (dark) DarkAppColors else LightAppColors) {
        MaterialTheme(colorScheme = appColorScheme(dark), content = content)
    }
}

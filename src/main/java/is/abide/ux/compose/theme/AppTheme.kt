package `is`.abide.ux.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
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
}

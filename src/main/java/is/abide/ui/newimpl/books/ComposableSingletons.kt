/*
 * Holds fixed pieces of composable content (icons and text labels) as stored lambdas inside nested
 * objects, so callers can pass the same instance each time instead of building a new lambda on
 * every recomposition. Each lambda reads its colors and drawables from resources when it is
 * invoked, so the current theme and configuration apply at draw time.
 */
package `is`.abide.ui.newimpl.books

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography

object BooksComposableSingletons {
    /**
     * Every member is internal, so only code in this module can use these lambdas.
     */
    object BooksScreenKt {
        /**
         * The null contentDescription marks the icon as decorative, so accessibility services skip
         * it; most icons below do the same.
         */
        internal val lambda_945995998: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.shopping_bag_ic),
                contentDescription = null,
                tint = colorResource(R.color.primary_action_base),
            )
        }

        internal val lambda_533857562: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_check_library),
                contentDescription = null,
                tint = colorResource(R.color.neutral_text_high_contrast),
            )
        }

        /**
         * This lambda and the next three emit nothing, so passing one fills a slot with empty
         * content.
         */
        internal val lambda_316603454: @Composable () -> Unit = {}

        internal val lambda_162498530: @Composable () -> Unit = {}

        internal val lambda_1924615446: @Composable () -> Unit = {}

        internal val lambda_1600551395: @Composable () -> Unit = {}

        internal val lambda_902334150: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_reset),
                contentDescription = null,
                tint = colorResource(R.color.neutral_text_high_contrast),
            )
        }

        /**
         * The RowScope receiver means this lambda can only be invoked from content laid out in a
         * row scope.
         */
        internal val lambda1737571322: @Composable RowScope.() -> Unit = {
            Text(
                text = "Retry",
                color = colorResource(R.color.primary_action_base),
                style = AppTypography.bodyMedium,
            )
        }

        /**
         * Draws the same drawable with the same tint as lambda_533857562, but it is a separate
         * instance.
         */
        internal val lambda_822448278: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_check_library),
                contentDescription = null,
                tint = colorResource(R.color.neutral_text_high_contrast),
            )
        }

        /**
         * Takes a Material vector icon instead of a drawable resource.
         */
        internal val lambda1910918433: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                tint = colorResource(R.color.surface_brand_flame_base),
            )
        }

        /**
         * The only icon here with a contentDescription, so screen readers announce it; its size is
         * fixed at 16dp.
         */
        internal val lambda1212348867: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.MoreHoriz,
                contentDescription = "More options",
                modifier = Modifier.size(16.dp),
                tint = colorResource(R.color.neutral_text_low_contrast),
            )
        }

        /**
         * The 24dp end padding leaves space after the label at its trailing edge.
         */
        internal val lambda568309606: @Composable () -> Unit = {
            val markAsFinishedTextColor = colorResource(R.color.neutral_text_high_contrast)
            Text(
                text = "Mark as Finished",
                modifier = Modifier.padding(end = 24.dp),
                color = markAsFinishedTextColor,
                style = AppTypography.bodyLargeRegular,
            )
        }
    }
}

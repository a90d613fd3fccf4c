/*
 * Supplies fixed Compose content blocks for the plan detail screen as object-level values, so
 * callers pass the same lambda each time rather than creating one per call. Most blocks are empty
 * and draw nothing in their slot; two draw the back-navigation icon. They hold no state and need
 * no call order.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import `is`.abide.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

// Composable lambdas of the plan detail screen, kept as single shared instances.
internal object PlanDetailScreenLambdas {
    @JvmField
    val lambdaNeg1284606261: @Composable() () -> Unit = { }

    /**
     * The RowScope receiver lets this block fill a slot that expects row content, such as button
     * or bar contents; being empty, that slot stays blank.
     */
    @JvmField
    val lambdaNeg1833505788: @Composable() RowScope.() -> Unit = { }

    @JvmField
    val lambdaNeg1685309988: @Composable() RowScope.() -> Unit = { }

    @JvmField
    val lambdaNeg1522601081: @Composable() RowScope.() -> Unit = { }

    @JvmField
    val lambdaNeg1252267727: @Composable() () -> Unit = { }

    @JvmField
    val lambdaNeg1157813854: @Composable() RowScope.() -> Unit = { }

    @JvmField
    val lambdaNeg1073830238: @Composable() () -> Unit = { }

    @JvmField
    val lambdaNeg1043574690: @Composable() RowScope.() -> Unit = { }

    /**
     * The LazyItemScope receiver fits an item slot of a lazy list.
     */
    @JvmField
    val lambdaNeg961734355: @Composable() LazyItemScope.() -> Unit = { }

    @JvmField
    val lambdaNeg653865152: @Composable() RowScope.() -> Unit = { }

    @JvmField
    val lambdaNeg607678170: @Composable() LazyItemScope.() -> Unit = { }

    @JvmField
    val lambdaNeg600930446: @Composable() () -> Unit = { }

    @JvmField
    val lambdaNeg509747069: @Composable() () -> Unit = { }

    @JvmField
    val lambdaNeg491389282: @Composable() RowScope.() -> Unit = { }

    @JvmField
    val lambdaNeg244456560: @Composable() () -> Unit = { }

    /**
     * The "Back" content description is what accessibility services read for this icon.
     */
    @JvmField
    val lambda72177785: @Composable() () -> Unit = @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_navigation_back),
        contentDescription = "Back",
        tint = colorResource(R.color.neutral_text_high_contrast)
      )
    }

    /**
     * This uses the same drawable and tint as lambda72177785, so it looks identical, but screen
     * readers announce it as "Prev Day".
     */
    @JvmField
    val lambda538774568: @Composable() () -> Unit = @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_navigation_back),
        contentDescription = "Prev Day",
        tint = colorResource(R.color.neutral_text_high_contrast)
      )
    }

    @JvmField
    val lambda649273298: @Composable() () -> Unit = { }

    @JvmField
    val lambda1098768776: @Composable() () -> Unit = { }

    @JvmField
    val lambda1420716809: @Composable() RowScope.() -> Unit = { }

    @JvmField
    val lambda1664741081: @Composable() RowScope.() -> Unit = { }

    @JvmField
    val lambda1915826425: @Composable() RowScope.() -> Unit = { }

    @JvmField
    val lambda2059333643: @Composable() () -> Unit = { }

    /**
     * Like the other no-argument empty blocks, this renders nothing wherever it is passed.
     */
    @JvmField
    val lambdaNeg1875069423: @Composable() () -> Unit = { }
}

/*
 * Renders the header row of the plan detail list: the plan's cover image, cropped to full width at
 * a height read from state, with a transparent top app bar laid over it. Plan, image height and
 * top-bar visibility are all read through State objects, so the header recomposes when any of them
 * changes. The overlay bar is drawn only while showSolidTopBarState is false and gives way once
 * that flag turns true.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import `is`.abide.api.model.bible.plans.ExtendedPlan

/**
 * The opt-in is required because TopAppBar and TopAppBarDefaults are experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class PlanDetailHeaderItem(
    private val planState: State<ExtendedPlan?>,
    private val imageHeightState: State<Dp>,
    private val showSolidTopBarState: State<Boolean>,
    private val onBack: () -> Unit,
    private val onShare: (String) -> Unit,
    private val uiState: PlanDetailUiState,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Nothing is drawn in the image slot until the plan has loaded. A loaded plan with no
            // cover URL also leaves it empty, so the header then holds only the overlay bar.
            when (val planValue = planState.value) {
                null -> Unit
                else -> {
                    // Crop fills the box at any aspect ratio. For example, a square image in a 360
                    // by 240 box is scaled to 360 by 360 and trimmed top and bottom.
                    planValue.coverImageUrl?.let { imageUrl ->
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(imageHeightState.value),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            // Transparent top bar while the solid one is hidden
            if (showSolidTopBarState.value.not()) {
                // It comes after the image in the same Box, so it draws on top of the cover, and
                // its transparent container lets the image show behind the title, back icon and
                // actions. A new actions object is built on each recomposition and invoked with
                // the lambda's RowScope.
                TopAppBar(
                    title = { PlanDetailTitle() },
                    navigationIcon = { PlanDetailNavigationIcon(onBack) },
                    actions = {
                        PlanDetailTopBarActions(
                            planState = planState,
                            onShare = onShare,
                            uiState = uiState,
                        )(this)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent
                    ),
                )
            }
        }
    }

}

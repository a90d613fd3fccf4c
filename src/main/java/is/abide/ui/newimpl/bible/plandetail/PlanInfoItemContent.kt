/*
 * Builds the header item of a lazy list: the plan's cover image with a transparent top bar drawn
 * over it, holding a back button and the share action. Every input is a State holder, and invoke
 * reads each one's value. So the item recomposes when the plan, the image height or the bar flag
 * changes. While showSolidTopBar is true, this item leaves out its bar.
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

@Suppress("FunctionName")
internal class PlanInfoItemContent(
  private val plan: State<ExtendedPlan?>,
  private val imageHeight: State<Dp>,
  private val showSolidTopBar: State<Boolean>,
  private val onBack: () -> Unit,
  private val onShare: (String) -> Unit
) {

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun LazyItemScope.invoke() {
    // Box stacks its children in order, so the top bar is drawn over the image.
    Box(
      modifier = Modifier.fillMaxWidth()
    ) {
      // The value is copied to a local because a State property read cannot be smart-cast after
      // the null check.
      val coverImageUrl = plan.value?.coverImageUrl
      if (coverImageUrl != null) {
        // The height comes from imageHeight, not from the image, so the space is set before
        // loading. Crop fills that width and height.
        AsyncImage(
          model = coverImageUrl,
          contentDescription = null,
          modifier = Modifier
            .fillMaxWidth()
            .height(imageHeight.value),
          contentScale = ContentScale.Crop
        )
      }

      if (!showSolidTopBar.value) {
        TopAppBar(
          title = { },
          navigationIcon = { PlanInfoBackButton(onBack = onBack) },
          actions = { with(PlanInfoShareAction(plan, onShare)) { invoke() } },
          colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
          )
        )
      }
    }
  }
}

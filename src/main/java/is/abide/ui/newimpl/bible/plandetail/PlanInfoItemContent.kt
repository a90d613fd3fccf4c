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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography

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

/*
 * Draws the top card of the plan detail list from the current ExtendedPlan and the callbacks held
 * in PlanDetailUiState. Every value is read through planState.value with a fallback, so a null
 * plan gives an empty title, "0 DAYS" and no description or acknowledgement instead of failing.
 * The page counter and progress bar come from completedPages and totalPages, and the plan's state
 * string decides whether they appear and whether the plan counts as complete. The action buttons
 * get the plan and the five callbacks as they are.
 */
// Header item of the plan info list: title, progress, actions, description and acknowledgement.
@Composable
internal fun LazyItemScope.PlanInfoItemContent(
    uiState: PlanDetailUiState,
    planState: State<ExtendedPlan?>,
) {
    // The negative y offset pulls the card 16dp up over whatever sits above it, and only the top
    // corners are rounded. Clip comes before background so the background colour follows the
    // rounded shape.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .offset(y = (-16).dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp,
                    ),
                ).background(colorResource(id = R.color.neutral_bg_level1))
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = planState.value?.title ?: "",
            color = colorResource(id = R.color.neutral_text_high_contrast),
            style = AppTypography.titleLarge,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The day count is totalPages, so a plan with 30 pages shows "30 DAYS".
            Text(
                text = "${planState.value?.totalPages ?: 0} DAYS",
                color = colorResource(id = R.color.neutral_text_medium_contrast),
                style = AppTypography.labelStrong,
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The counter and bar are left out only when state is exactly "non_started". Any
                // other value shows them, including a null state from a missing plan.
                if (planState.value?.state != "non_started") {
                    // A finished plan always shows totalPages over totalPages. For example, with
                    // 10 total and 7 completed, a finished plan shows "10/10" and any other plan
                    // shows "7/10".
                    Text(
                        text = "${if (planState.value?.state == "finished") {
                            planState.value?.totalPages ?: 0
                        } else {
                            planState.value?.completedPages ?: 0
                        }}/${planState.value?.totalPages ?: 0}",
                        color = colorResource(id = R.color.neutral_text_high_contrast),
                        style = AppTypography.labelStrong,
                    )

                    // The denominator is turned into a Float so the division is not integer
                    // division. For example, 7 completed out of 10 gives 0.7 rather than 0. A null
                    // totalPages falls back to 1.
                    val progress =
                        (planState.value?.completedPages
                            ?: 0) / (planState.value?.totalPages ?: 1).toFloat()

                    // Progress is passed as a lambda that the indicator calls when it draws. For a
                    // finished plan the lambda returns 1f, so the bar is full even if
                    // completedPages is below totalPages.
                    LinearProgressIndicator(
                        progress = {
                            if (planState.value?.state == "finished") {
                                1f
                            } else {
                                progress
                            }
                        },
                        modifier =
                            Modifier
                                .width(75.dp)
                                .height(6.dp)
                                .clip(RoundedCornerShape(2.dp)),
                        color = colorResource(id = R.color.primary_action_base),
                        trackColor = colorResource(id = R.color.neutral_bg_variant),
                        drawStopIndicator = {},
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        // The plan may be null here. The callbacks are passed on unchanged from uiState.
        PlanInfoActionButtons(
            bible = planState.value,
            onStart = uiState.onStart,
            onSave = uiState.onSave,
            onUnsave = uiState.onUnsave,
            onFinish = uiState.onFinish,
            onRestart = uiState.onRestart,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The description and the 20dp gap after it appear together, so a missing description
        // leaves no extra space.
        if (planState.value?.description != null) {
            Text(
                text = planState.value?.description ?: "",
                color = colorResource(id = R.color.neutral_text_medium_contrast),
                style = AppTypography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        // The acknowledgement is the last element and fills the card width.
        if (planState.value?.acknowledgement != null) {
            Text(
                text = planState.value?.acknowledgement ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.neutral_text_medium_contrast),
                style = AppTypography.bodySmall,
            )
        }
    }
}

/*
 * Renders a small round share button for a top bar's action row. When tapped, it passes the caller
 * a share text made of the current plan's title and a fixed link on the next line. The plan is
 * read through State at click time, so the text always uses the latest loaded plan.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.api.model.bible.plans.ExtendedPlan
import `is`.abide.ui.streak.dashboard.clickable

@Suppress("FunctionName")
internal class PlanInfoShareAction(
  private val plan: State<ExtendedPlan?>,
  private val onShare: (String) -> Unit
) {

  /**
   * Declared as a RowScope extension, so it can only be called inside a row scope, such as a
   * TopAppBar's actions slot.
   */
  @Composable
  operator fun RowScope.invoke() {
    Box(
      modifier = Modifier
        .clip(CircleShape)
        .background(Color.Black.copy(alpha = .3f))
        .clickable {
          // If the plan is still null, the title becomes empty and the text starts with a newline
          // before the link.
          onShare(
            StringBuilder()
              .append(plan.value?.title ?: "")
              .append("\nhttps://links.example/share")
              .toString()
          )
        }
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = "Share",
        modifier = Modifier.padding(4.dp),
        tint = Color.White
      )
    }
  }
}

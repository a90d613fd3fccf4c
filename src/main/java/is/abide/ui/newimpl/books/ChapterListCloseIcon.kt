/*
 * Draws a close icon with 8dp padding inside a column, as a composable function object whose click
 * calls onDismiss.
 */
package `is`.abide.ui.newimpl.books

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.ui.streak.dashboard.clickable

private class ChapterListCloseIcon(
  private val onDismiss: () -> Unit
): @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    columnScope: ColumnScope,
  ) {
    // The lambda is remembered on onDismiss, so the same click handler is reused across
    // recompositions until a different callback is passed in.
    val onClick1 =
      remember(onDismiss) {
        {
          onDismiss()
        }
      }
    Icon(
      modifier =
        Modifier
          .padding(8.dp)
          .clickable(onClick = onClick1),
      painter = painterResource(R.drawable.ic_close),
      contentDescription = null,
      tint = colorResource(R.color.neutral_text_low_contrast)
    )
  }

}

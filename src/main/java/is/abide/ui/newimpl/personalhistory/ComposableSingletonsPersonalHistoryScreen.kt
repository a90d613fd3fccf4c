/*
 * Holds two composable lambdas: a back-navigation icon tinted with the theme's onBackground
 * colour, and one history row built entirely from fixed values.
 */
package `is`.abide.ui.newimpl.personalhistory

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import `is`.abide.R
import `is`.abide.ux.compose.theme.AppTheme

public val lambda1: @Composable () -> Unit = @Composable {
  Icon(
    painter = painterResource(id = R.drawable.ic_navigation_back),
    contentDescription = "Back",
    tint = AppTheme.colors.onBackground
  )
}

public val lambda2: @Composable () -> Unit = @Composable {
  // Every argument is a literal and the click handler is empty, so this row renders the same each
  // time and reacts to nothing.
  HistoryItemByDate(
    reference = "You Are Loved!",
    historyType = "Matthew 3:17",
    thumb = "https://images.example/history/sample_thumb.jpg",
    month = "Jan",
    day = "6",
    isFavorite = true,
    onItemClick = {}
  )
}

/*
 * Draws the no-results view for the search list when invoked with a LazyItemScope. A top-anchored,
 * padded box holds a centered column: an illustration, a bold headline built from the current
 * query, and a lighter explanatory line. The query comes from a Compose State read during
 * composition, so a new query value redraws the headline without rebuilding this object.
 */
package `is`.abide.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

class SearchRevampEmptyState(
    private val query: State<String>
) {
    /**
     * Declared as an operator so a caller can write the instance as a call, passing the enclosing
     * item scope.
     */
    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope
    ) {
        // Empty state
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(top = 36.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The column is pinned to the top centre, so the content stays 36dp below the top
            // instead of floating to the middle of the space that fillMaxSize claims.
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it and read only the two texts.
                Image(
                    painter = painterResource(R.drawable.search_empty),
                    contentDescription = null,
                )

                // The query's current value fills the format argument of the search_no_result
                // string. For example, searching "sleep" shows that string with "sleep" inserted.
                Text(
                    text = stringResource(R.string.search_no_result, query.value),
                    modifier = Modifier.padding(top = 16.dp),
                    color = colorResource(R.color.neutral_text_high_contrast),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                    lineHeight = 23.sp
                )

                // fillMaxWidth together with TextAlign.Center centres each wrapped line across the
                // full padded width. Without the full width, the text would shrink to its own
                // width and the centring would only apply within that narrower box.
                Text(
                    text = stringResource(R.string.search_no_result_content),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = colorResource(R.color.neutral_text_low_contrast),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp
                )
            }
        }
    }
}

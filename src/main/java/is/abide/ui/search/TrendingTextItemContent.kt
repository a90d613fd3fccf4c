package `is`.abide.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ui.composable.compiledLambda

// Lambda for rendering trending text items
internal class TrendingTextItemContent(
    private val items: List<String>,
    private val uiState: SearchUiState,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Renders one trending topic as a tappable text row.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items is the same snapshot whose size was passed as count, so index is always in range.
        val topic = items[index]
        // Padding comes after clickable, so the 16dp/8dp padding lies inside the tap area. A tap
        // passes this topic and uiState to TrendingTextClick.
        Text(
            text = topic,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = SearchRevampTrendingClick(
                    uiState = uiState,
                    trending = topic,
                ))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = mainFontFamilly
        )
    }

    // Compose calls this content through Function4.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (LazyItemScope, Int) -> Unit = { scope, index -> invoke(scope, index) }

    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?, Any?) -> Any?>(content)(scope, index, composer, changed)
}

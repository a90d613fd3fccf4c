package `is`.abide.ui.newimpl.bible

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The end of the Bible tab: room for the mini player and the bottom bar under the last section. */
@Composable
fun LastSection() {
    Spacer(modifier = Modifier.height(120.dp))
}

/*
 * Composable icon button whose only behavior is calling the caller's onBack when tapped.
 */
package `is`.abide.ui.newimpl.bible.seeall

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun SeeAllBibleBackButton(onBack: () -> Unit) {
    // button to go back
    IconButton(
        onClick = onBack,
        content = {}
    )
}

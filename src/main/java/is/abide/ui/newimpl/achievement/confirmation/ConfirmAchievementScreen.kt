/*
 * Shows a full-screen confirmation for a newly earned badge. It reads the current verse from a
 * Hilt-provided view model and asks that view model to load an unseen badge. It then renders a
 * header, a card with the verse content and a Continue button. The Continue button records the
 * badge as seen before dismissing, while the system back gesture only dismisses.
 */
package `is`.abide.ui.newimpl.achievement.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

@Composable
fun ConfirmAchievementScreen(onDismissScreen:()->Unit) {
    // hiltViewModel returns the same instance across recompositions, so verse is always read from
    // one stable owner.
    val viewModel: ConfirmAchievementViewModel = hiltViewModel()
    val verse = viewModel.verse

    BackHandler {
        onDismissScreen()
    }

    // Keyed on verse, so loadUnseenBadge runs on first composition and again whenever the view
    // model exposes a different verse value; recomposing with an equal value does not restart it.
    LaunchedEffect(verse) {
        viewModel.loadUnseenBadge()
    }

    // The empty clickable at the end of the modifier chain makes the whole column consume taps
    // without doing anything.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .clickable{},
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        ConfirmAchievementHeader(badge = verse?.badge)
        Spacer(modifier = Modifier.height(36.dp))

        CardNewImpl(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Until verse is non-null the card is drawn empty and the header above receives a null
            // badge.
            verse?.let {
                ConfirmAchievementContent(verse = it)
            }
        }

        Spacer(modifier = Modifier.height(36.dp))

        // CTA
        val colors: ButtonColors = ButtonDefaults.buttonColors(
            contentColor = Color.White,
            containerColor = colorResource(R.color.neutral_fg_emphasis)
        )

        // The badge packageName is null when verse or its badge is missing, and it is passed to
        // seenBadge as is; seenBadge is called before onDismissScreen, so the badge is marked
        // before the screen leaves.
        ButtonImpl(
            onClick = {
                viewModel.seenBadge(verse?.badge?.packageName)
                onDismissScreen()
            },
            innerPadding = PaddingValues(horizontal = 32.dp, vertical = 8.dp),
            colors = colors,
            content = {
                Text(
                    text = stringResource(R.string.button_continue),
                    modifier = Modifier.padding(vertical = 8.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = mainFontFamilly,
                )
            }
        )

        Spacer(modifier = Modifier.height(36.dp))
    }
}

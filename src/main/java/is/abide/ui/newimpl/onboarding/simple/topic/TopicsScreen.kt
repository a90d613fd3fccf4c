/*
 * Shows an onboarding step where the user picks topics from a list and then continues.
 * TopicsScreen collects the selection and the continue flag from TopicScreenUiState flows. It
 * builds one TopicCard per TopicOption, passing whether that topic is selected and the state's
 * onSelectTopics callback. The Continue button calls uiState.onContinue and then the caller's
 * onComplete. TopicCard draws one row with a theme-dependent icon and fill colour, plus a check
 * mark when selected. A preview renders a default state inside AppTheme.
 */
package `is`.abide.ui.newimpl.onboarding.simple.topic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ux.compose.theme.AppTheme

@Composable
fun TopicsScreen(uiState: TopicScreenUiState, onComplete: () -> Unit) {
    // Collecting both flows as Compose state makes the screen recompose whenever the selection or
    // the continue flag emits; the cards and the button read only these snapshots, not the flows
    // themselves.
    val selectTopics by uiState.selectedTopics.collectAsState()
    val enableContinue by uiState.enableContinue.collectAsState()

    Scaffold {
        // The background is applied before statusBarsPadding, so the colour also fills the status
        // bar area while the content below starts under the inset.
        Box(
            Modifier
                .background(colorResource(id = R.color.neutral_bg_level1))
                .statusBarsPadding()
                .fillMaxSize()
        ) {
            // Navigation-bar insets come first, then the Scaffold's content padding (it), so the
            // column clears both the system bar and any Scaffold slots.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(it)
            ) {
                // The back arrow calls only onComplete, not uiState.onContinue, so leaving this
                // way ends the step without the continue action.
                IconButton(onClick = { onComplete() }) {
                    Icon(
                        imageVector = Icons.Outlined.ArrowBack,
                        contentDescription = "Back button",
                        tint = colorResource(id = R.color.neutral_text_high_contrast)
                    )
                }

                // The headline, the topic cards and the button are all items of one LazyColumn, so
                // they scroll together and the button sits after the last topic rather than pinned
                // to the bottom.
                LazyColumn {
                    item {
                        Text(
                            stringResource(R.string.onboarding_simple_steps_topics_headline),
                            modifier = Modifier.padding(24.dp),
                            color = colorResource(id = R.color.neutral_text_high_contrast),
                            fontSize = 30.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = mainFontFamilly,
                            lineHeight = 32.sp
                        )
                    }

                    // One card per enum constant, in declaration order; the selected flag is a
                    // membership test on the collected selection, and taps go straight to
                    // uiState.onSelectTopics with no local handling.
                    items(TopicOption.entries) { topic ->
                        TopicCard(
                            topic,
                            isSelected = selectTopics.contains(topic),
                            uiState.onSelectTopics
                        )
                    }

                    item {
                        Box(
                            modifier = Modifier.padding(vertical = 24.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // onContinue runs before onComplete, so the state receives the
                            // continue action before the caller leaves the step. While
                            // enableContinue is false, clicks are ignored and the disabled colours
                            // apply: neutral_action_base at 30% alpha with white text.
                            Button(
                                onClick = {
                                    uiState.onContinue()
                                    onComplete()
                                },
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        end = 16.dp,
                                        bottom = 16.dp
                                    )
                                    .fillMaxWidth(),
                                enabled = enableContinue,
                                shape = RoundedCornerShape(24.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = colorResource(id = R.color.primary_action_base),
                                    contentColor = Color.White,
                                    disabledBackgroundColor = colorResource(id = R.color.neutral_action_base)
                                        .copy(alpha = 0.3f),
                                    disabledContentColor = Color.White
                                )
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        stringResource(R.string.onboarding_simple_steps_topics_cta),
                                        modifier = Modifier.padding(vertical = 10.dp),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.W600,
                                        fontFamily = mainFontFamilly,
                                        lineHeight = 18.sp,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Draws one selectable topic row; it holds no selection state of its own, so what a tap changes is
 * decided entirely by the onSelect callback and the isSelected value passed back in.
 */
@Composable
private fun TopicCard(
    option: TopicOption,
    isSelected: Boolean,
    onSelect: (TopicOption) -> Unit,
) {
    // Dark mode is taken as the inverse of AppTheme.colors.isLight(); it picks both the fill
    // colour and the icon resource below, so each option needs a light and a dark variant of each.
    val isDark = !AppTheme.colors.isLight()
    Box(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // clip comes before clickable, so the tap target follows the 8 dp rounded shape; a tap
        // anywhere on the card passes this option to onSelect.
        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onSelect(option) },
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.neutral_bg_level2)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            Row(
                modifier = Modifier.padding(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .background(if (isDark) option.fillColorDark else option.fillColorLight)
                ) {
                    // fillMaxHeight with ContentScale.FillBounds stretches the icon to the row's
                    // height, scaling width and height independently instead of keeping its aspect
                    // ratio.
                    Image(
                        painter = painterResource(id = if (isDark) option.darkIcon else option.lightIcon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxHeight(),
                        contentScale = ContentScale.FillBounds
                    )
                }
                // weight(1f) gives the label all width left after the icon and the optional check,
                // so long labels wrap and the check mark stays at the end of the row.
                Text(
                    stringResource(id = option.text),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    color = colorResource(id = R.color.neutral_text_high_contrast),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                    lineHeight = 19.sp
                )
                // The check appears only for selected topics; unselected rows end with the label,
                // which takes over the freed width.
                if (isSelected) {
                    Icon(
                        imageVector = Icons.Outlined.Check,
                        contentDescription = null,
                        modifier = Modifier.padding(end = 16.dp),
                        tint = colorResource(id = R.color.neutral_text_high_contrast)
                    )
                }
            }
        }
    }
}

/**
 * Renders the mock screen inside AppTheme, so TopicCard's AppTheme.colors lookup and the themed
 * resources have a theme to read from.
 */
@Composable
private fun Preview() {
    AppTheme {
        MockTopicScreen()
    }
}

/** The topic list with the default state: nothing selected, Continue disabled. */
@Composable
private fun MockTopicScreen() = TopicsScreen(TopicScreenUiState()) {}

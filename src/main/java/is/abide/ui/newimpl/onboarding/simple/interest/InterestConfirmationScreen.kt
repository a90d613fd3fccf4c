/*
 * Shows the confirmation step after topics are picked. The chosen topic strings appear as
 * highlighted pills over two stacked translucent circles, followed by a heading and a subtitle,
 * with two buttons at the bottom. "Listen to a track" calls playTrack, which maps the topics to
 * TrackForTopic tracks, falls back to SLEEP when nothing matches, picks one track at random and
 * restarts HomeActivity in a fresh task pointing at that track. "Continue" only hands control back
 * through the caller's onLoading callback. The private composables hold no state and draw only
 * what they are passed.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode

import `is`.abide.R
import `is`.abide.appconfig.AppUrls
import `is`.abide.repository.TopicsCataloge
import `is`.abide.repository.TrackForTopic
import `is`.abide.ui.newimpl.home.HomeActivity

@Composable
fun InterestConfirmationScreen(
    selectedTopics: List<String>,
    onLoading: () -> Unit,

    ) {
    val context = LocalContext.current
    // The dark theme uses the sleep background and the light theme the neutral one, the same pair
    // TopicPill uses for an unselected pill.
    Box(
            Modifier
                    .fillMaxSize()
                    .background(
                            colorResource(
                                    id = if (isSystemInDarkTheme()) {
                                        R.color.sleep_neutral_bg_level2
                                    } else {
                                        R.color.neutral_bg_level2
                                    }
                            )
                    )
    ) {
        // The 0x1a000000 fill is black at alpha 0x1a (26 of 255, about 10%), which slightly
        // darkens the themed background. The bar paddings keep content out from under the status
        // and navigation bars.
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x1a000000))
                        .statusBarsPadding()
                        .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The two spacers and PillSection each carry weight(1f), so after both buttons take
            // their natural height, the leftover height is split into three equal parts with the
            // pills in the middle third.
            Spacer(modifier = Modifier.weight(1f))
            // selectedTopics fills both list parameters. PillSection draws only its first list, so
            // every selected topic is shown as a pill.
            PillSection(
                    selectedTopics,
                    selectedTopics,
                    modifier = Modifier
                            .padding(0.dp)
                            .fillMaxWidth()
                            .weight(1f)
            ) {

            }
            Spacer(modifier = Modifier.weight(1f))
            // The context comes from LocalContext and is captured when this composes, then used by
            // playTrack when the button is clicked.
            Button(
                    onClick = { playTrack(context, selectedTopics) },
                    modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .fillMaxWidth(),
                    shape = RoundedCornerShape(24.dp),
                    colors = androidx.compose.material.ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(R.color.primary_action_base),
                            contentColor = Color.White,
                    )
            ) {
                Text(
                        "Listen to a track",
                        style = MaterialTheme.typography.button.copy(fontSize = 16.sp)
                )
            }

            // Besides the callback this button does nothing. Elevation zero and a transparent
            // background make it look like a text link in the action colour.
            Button(
                    onClick = { onLoading() },
                    modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp
                    ),
                    colors = androidx.compose.material.ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent,
                            contentColor = colorResource(R.color.primary_action_base),
                    )
            ) {
                Text(
                        "Continue",
                        style = MaterialTheme.typography.h6.copy(fontSize = 23.sp)
                )
            }
        }
    }
}

/**
 * NEW_TASK together with CLEAR_TASK removes the current task's activities, so HomeActivity becomes
 * the root and Back cannot return to onboarding. NEW_TASK also allows starting from a non-Activity
 * context.
 */
fun playTrack(context: Context, topics: List<String>) {
    val intent = Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    // Each topic string is matched to the first TrackForTopic whose topic equals it. Strings with
    // no match, or a match whose track is null, are dropped. flatten then merges the matched
    // tracks, for example 2 and 3 tracks give 5 candidates. Duplicates are kept, so a track shared
    // by two topics is twice as likely to be picked.
    val selectedTopic = topics.mapNotNull { topicStr ->
        TrackForTopic.values().find { it.topic == topicStr }?.track
    }.flatten().toMutableList()

    // This covers an empty topic list as well as topics that all failed to match. The !! throws if
    // SLEEP has no track.
    if (selectedTopic.isEmpty()) {
        selectedTopic.addAll(TrackForTopic.SLEEP.track!!)
    }

    // random() picks uniformly and would throw NoSuchElementException only if the SLEEP fallback
    // were also empty. The extra is the API base URL plus "/v2/prayers/" plus the chosen element.
    intent.putExtra("contentHref", AppUrls.apiBaseUrl() + "/v2/prayers/" + selectedTopic.random())


    context.startActivity(intent)

}

/**
 * Inside the Box the FlowRow is declared before the circles, so the translucent circles are drawn
 * on top of the pills, both centred on the same point.
 */
@Composable
private fun PillSection(
    topics: List<String>,
    selected: List<String>,
    modifier: Modifier = Modifier,
    toggleTopic: (TopicsCataloge) -> Unit,
) {
    Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // SizeMode.Expand makes the row take the full available width, and
            // MainAxisAlignment.Center centres each wrapped line of pills. clip = false lets pill
            // shadows draw past the layer bounds.
            FlowRow(
                    Modifier
                            .padding(0.dp)
                            .align(Alignment.Center)
                            .graphicsLayer(clip = false),

                    SizeMode.Expand,
                    MainAxisAlignment.Center
            ) {
                // Every pill gets true as its first value, so all of them use the selected colour.
                topics.forEach { topic ->
                    TopicPill(Pair(true, topic)) {
                    }
                }
            }
            // The 296dp outer circle and the 225dp inner circle use the same 10%-alpha tint. Where
            // they overlap, the two layers add up, so the centre looks darker than the outer ring.
            Box(
                    modifier = Modifier
                            .size(296.dp)
                            .clip(CircleShape)
                            .background(
                                    if (isSystemInDarkTheme()) Color(0x1a575bba) else Color(
                                            0x1a008088
                                    )
                            )
            ) {
                Box(
                        modifier = Modifier
                                .size(225.dp)
                                .align(Alignment.Center)
                                .clip(CircleShape)
                                .background(
                                        if (isSystemInDarkTheme()) Color(0x1a575bba) else Color(
                                                0x1a008088
                                        )
                                )
                ) {

                }
                // This 255dp box is transparent and empty, so it only takes up space and draws
                // nothing.
                Box(
                        modifier = Modifier
                                .size(255.dp)
                                .align(Alignment.Center)
                                .background(
                                        Color.Transparent
                                )
                                .graphicsLayer(clip = false)
                ) {

                }
            }
        }

        // In this Column only the 20dp height matters, giving a vertical gap.
        Spacer(modifier = Modifier.size(10.dp, 20.dp))

        Text(
                "Excellent Choices!",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(id = R.color.neutral_text_high_contrast),
                style = MaterialTheme.typography.h6.copy(fontSize = 23.sp)
        )
        Spacer(modifier = Modifier.size(10.dp, 20.dp))
        Text(
                "Start listening now to a meditation based on your selections.",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(id = R.color.neutral_text_medium_contrast),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 18.sp)
        )
    }
}

/**
 * pair.first selects the card colour: true gives a fixed accent per theme, false gives the screen
 * background colour so the pill blends in. Despite its name, borderColor fills the whole card.
 */
@Composable
private fun TopicPill(
    pair: Pair<Boolean, String>,
    onToggle: () -> Unit,
) {
    val borderColor = when (pair.first) {
        true -> if (isSystemInDarkTheme()) Color(0xFF575BBA) else Color(0xFF005D63)
        false -> if (isSystemInDarkTheme()) colorResource(id = R.color.sleep_neutral_bg_level2) else colorResource(
                id = R.color.neutral_bg_level2
        )
    }
    Card(
            modifier = Modifier.padding(
                    horizontal = 4.dp,
                    vertical = 6.dp,
            ),
            shape = RoundedCornerShape(24.dp),

            backgroundColor = borderColor,
            elevation = 4.dp
    ) {
        Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
        ) {
            // One line with ellipsis, so a long topic name is cut off instead of making the pill
            // taller.
            Text(
                    text = pair.second,
                    modifier = Modifier.padding(top = 8.dp, start = 14.dp, bottom = 8.dp, end = 14.dp),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.button.copy(fontSize = 16.sp)
            )
        }
    }
}

/*
 * Draws the onboarding screen where the user picks topics of interest. It layers themed background
 * images, then shows a heading, the topic section and a full-width commit button. The caller
 * supplies all state as State or MutableState. This composable only reads topics, selectedTopics
 * and navigateToDownload; isLoading and visible are passed on to the result and click handlers, so
 * those handlers and this screen share the same objects. The activity-result launcher is created
 * before the button, because the click handler receives it and the launched activity's result
 * returns to the handler that holds isLoading and visible.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.repository.TopicsCataloge
import `is`.abide.ui.composable.mainFontFamilly

/**
 * isLoading does three jobs here: it is read to enable the button, it is read to pick the button
 * label, and it is handed to both handlers, which may write to it.
 */
@Composable
internal fun InterestScreenContent(
    paddingValues: PaddingValues,
    navigateToDownload: State<Boolean>,
    viewModel: InterestViewModel,
    topics: State<List<TopicsCataloge>>,
    selectedTopics: State<List<TopicsCataloge>>,
    isLoading: MutableState<Boolean>,
    visible: MutableState<Boolean>,
    context: Context,
    onNoInternet: () -> Unit,
) {
    // Offline dialog shown while navigateToDownload is set
    ShowOfflineDialog(
        visible = navigateToDownload.value,
        onDownload = InterestScreenNavigate(
            viewModel = viewModel
        ),
        onNoInternet = remember(onNoInternet) { { onNoInternet() } }
    )
    // Root Box — fullscreen layered background
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {

        // Box draws its children in order, so this cropped full-screen image is the bottom layer
        // and the images after it paint over it.
        Image(
            painter = painterResource(R.drawable.bg_onboard),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // FillBounds stretches the overlay to the screen size without keeping its aspect ratio.
        // isSystemInDarkTheme is read again below, so both themed layers follow the same current
        // setting.
        if (isSystemInDarkTheme()) {
            Image(
                painter = painterResource(R.drawable.overlay_dark),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.overlay_light),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }

        // FillWidth scales the line art to the screen width and lets its height follow the aspect
        // ratio. With TopStart alignment it sits at the top and does not cover the whole screen.
        if (isSystemInDarkTheme()) {
            Image(
                painter = painterResource(R.drawable.organic_lines_dark),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.organic_lines_light),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        // ── Content column ────────────────────────────────────────────────────
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x1A000000))
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 60dp height puts space between the status-bar inset and the heading.
            Spacer(Modifier.size(width = 100.dp, height = 60.dp))
            // ── Heading ──────────────────────────────────────────────
            Text(
                text = stringResource(R.string.onboard_interest_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                fontFamily = mainFontFamilly,
                fontWeight = FontWeight.W600,
                lineHeight = 28.sp,
                fontSize = 23.sp,
                color = colorResource(id = R.color.neutral_text_high_contrast),
            )

            Text(
                text = stringResource(R.string.onboard_interest_sub_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                fontFamily = mainFontFamilly,
                fontWeight = FontWeight.W400,
                lineHeight = 19.sp,
                fontSize = 16.sp,
                color = colorResource(id = R.color.neutral_text_high_contrast),
            )

            // ── Interest selector ───────────────────────────────────────────
            val topicsList by topics
            // Delegating with `by` reads .value during composition, so a change to either list
            // recomposes the section and the button's enabled state.
            val selected by selectedTopics

            // weight(1f) gives the topic section all the height left over after the texts and the
            // button, which keeps the button at the bottom. Toggle events go to viewModel through
            // the wrapper object.
            PillSection(
                topics = topicsList,
                selectedTopics = selected,
                modifier = Modifier.weight(1f),
                toggleTopic = InterestScreenTopicToggle(
                    viewModel = viewModel
                ),
            )
            // The onResult handler is remembered with no keys, so it keeps the isLoading and
            // visible objects from the first composition, even if later calls pass different
            // MutableState instances.
            val activityResultLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                onResult = remember {
                    InterestScreenLauncher(
                        isLoading = isLoading,
                        visible = visible
                    )
                }
            )


            // ── Button pinned to bottom ───────────────────────────────────────────
            val commitButtonShape: Shape = RoundedCornerShape(24.dp)
            // For example, with no topics selected the button is disabled. With one topic selected
            // and isLoading false it is enabled. Once isLoading becomes true it is disabled again,
            // whatever is selected.
            val commitEnabled = (selected.isNotEmpty() && !isLoading.value)
            // When disabled, the button uses the neutral colour at 30% alpha as background; the
            // text stays white in both states.
            val commitColors: ButtonColors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary_action_base),
                contentColor = Color.White,
                disabledBackgroundColor = colorResource(id = R.color.neutral_action_base)
                    .copy(alpha = 0.3f),
                disabledContentColor = Color.White,
            )

            // The click handler receives the view model, the shared isLoading state, the launcher
            // built above and the context.
            Button(
                onClick = InterestScreenButtonClick(viewModel = viewModel,isLoading = isLoading, activityResultLauncher = activityResultLauncher, context = context),
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                enabled = commitEnabled,
                shape = commitButtonShape,
                colors = commitColors
            ) {
                // isLoading is read again inside the button's content lambda, so the label
                // recomposes on its own when loading starts or stops.
                val loadingState by isLoading
                TourButtonLabel(isLoading = loadingState)
            }
        }
    }
}

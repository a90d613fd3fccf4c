/*
 * Shows a two-column grid of topics for the user to pick from, then swaps to a confirmation view
 * once the choice is saved. Topics, the current selection and the confirmed list are collected
 * from the view model's flows. Taps go back to the view model through toggleTopic, and each pill
 * reads the collected selection to draw its checked state. A local visible flag drives two sibling
 * AnimatedVisibility blocks: the picker fades out as the confirmation fades in. An offline dialog
 * follows the view model's showOfflineDialog flag, and this screen clears that flag by writing
 * false to it.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.repository.TopicsCataloge

/**
 * Both AnimatedVisibility blocks below read the same visible flag with opposite values, so only
 * one of them is the target at any time; during the fade both can be drawn at once.
 */
@Composable
fun InterestScreen(
    viewModel: InterestViewModel,
    accountOpen: Boolean,
    onLogin: () -> Unit,
    onLoading : () -> Unit,
    onNoInternet : () -> Unit,
    onContinue: () -> Unit,
) {
    // With an empty initial value, the first frames skip the grid branch until the topics flow
    // emits a non-empty list.
    val topics by viewModel.topics.collectAsState(initial = emptyList())
    val navController = rememberScrollState()
    val selectedTopics by viewModel.selectedTopics.collectAsState(initial = emptyList())
    val confirmedTopics by viewModel.confirmedTopics.collectAsState(initial = emptyList())
    // collectAsState without an initial value needs a StateFlow, and the dialog's dismiss writes
    // to its value, so this flag is both read and cleared from this screen.
    val navigateToDownload by viewModel.showOfflineDialog.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Set on the first Continue tap so the button disables itself, which blocks a second save from
    // being started while the first is pending.
    var isLoading by remember { mutableStateOf(false) }
    // Starts false, so the picker is shown and the confirmation hidden; only the saveSelection
    // callback sets it to true.
    var visible by remember { mutableStateOf(false) }
    val context = LocalContext.current

    AnimatedVisibility(
        visible = !visible,
        exit = fadeOut()
    ) {
        Scaffold { innerPadding ->

            if (topics.isNotEmpty()) {

                // derivedStateOf reads the delegated selectedTopics state, so it updates without a
                // key. For example, selecting one topic makes it true, and clearing the last one
                // makes it false again.
                val canContinue: Boolean by remember { derivedStateOf { selectedTopics.isNotEmpty() } }

                Box(modifier = Modifier.fillMaxSize()) {

                    // Because PillSection carries weight(1f), this Column takes the full available
                    // height, and the grid gets whatever the header and button leave, which keeps
                    // the button at the bottom while the grid scrolls.
                    Column(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(innerPadding),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {

                        Box(
                            modifier = Modifier
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color(0xFF06075A),
                                            Color(0xFF487AEA)
                                        ),
                                    ),
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .fillMaxWidth()
                                .padding(vertical = 17.dp, horizontal = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {

                            Text(
                                text = "What Topic(s) interest you?",
                                style = MaterialTheme.typography.h5,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.W500,
                                color = Color.White,
                                textAlign = TextAlign.Center
                            )
                        }

                        // The grid keeps no selection of its own: it renders selectedTopics and
                        // reports taps through this function reference.
                        PillSection(
                            topics = topics,
                            selected = selectedTopics,
                            toggleTopic = viewModel::toggleTopic,
                            modifier = Modifier.weight(1f),
                        )

                        // Enabled only with at least one topic selected and no save in progress.
                        Button(
                            enabled = canContinue && !isLoading,
                            onClick = {
                                isLoading = true
                                // Saving registers the device and the account; the confirmation
                                // then shows the topics confirmed.
                                viewModel.saveSelection {
                                    // It runs before visible flips, and the confirmation below
                                    // reads confirmedTopics, so the view it shows reflects
                                    // whatever this call produced.
                                    viewModel.updateConfirmedTopics()
                                    visible = true
                                }
                            }
                        ) {
                            Text("Continue")
                        }
                    }
                }
            }

            // Runs once when this content enters composition. It loads the catalogue first
            // and then the saved selection. The grid above only appears after topics
            // becomes non-empty, so until then this content shows only the dialog.
            LaunchedEffect(Unit) {
                viewModel.initialLoadTopics(context)
                viewModel.initialLoadTopicSelection()
            }

            // This sits outside the catalogue check, so the offline dialog can appear while topics
            // are still loading.
            ShowOfflineDialog(
                showDialog = navigateToDownload,
                onDismiss = { viewModel.showOfflineDialog.value = false },
                onOkayClick = onNoInternet
            )
        }
    }

    // Its enter fade runs when visible turns true, in parallel with the picker's fadeOut above.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn()
    ) {

        // It is given confirmedTopics, not the live selection, so later changes to the selection
        // do not alter what is confirmed here.
        InterestConfirmationScreen(
            selectedTopics = confirmedTopics,
            onLoading = onLoading
        )
    }
}

/**
 * It renders a stateless grid, where selection membership and toggling both come from the caller.
 */
@Composable
private fun PillSection(
    topics: List<TopicsCataloge>,
    selected: List<TopicsCataloge>,
    modifier: Modifier,
    toggleTopic: (TopicsCataloge) -> Unit
) {
    // Two fixed columns fill row by row, so five topics lay out as rows of 2, 2 and 1, with 12dp
    // gaps and 16dp padding on every side.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.padding(bottom = 16.dp),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items carry no key, so they are tracked by position. contains compares by equality,
        // checking each topic against the selected list on every recomposition.
        items(topics) { topic ->
            TopicPill(
                topic = selected.contains(topic) to topic,
                onToggle = { toggleTopic(topic) }
            )
        }
    }
}

/**
 * The first value of the pair is the selected flag and the second is the topic whose image and
 * name are drawn.
 */
@Composable
private fun TopicPill(
    topic: Pair<Boolean, TopicsCataloge>,
    onToggle: () -> Unit
) {

    // The whole card is the tap target, and its fixed 84dp height bounds the image and text inside
    // it.
    Card(
        modifier = Modifier
            .clickable {
                onToggle()
            }
            .height(84.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = 4.dp,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the image to the card's size without keeping its aspect ratio.
            Image(
                painter = painterResource(topic.second.imageRes),
                contentDescription = null,
                modifier= Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )

            // Darker overlay when the topic is selected
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Color(0)
                            .copy(if (topic.first) 0.80f else 0.40f)
                    )
            ) {
                // The check mark appears only for selected topics, inset 8dp from the top-right
                // corner above the darker overlay.
                if (topic.first) {
                    Image(
                        painter = painterResource(R.drawable.ic_white_check),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                    )
                }

                // The name is centred over the overlay in white. Long names wrap at a 19sp line
                // height inside the fixed card height.
                Text(
                    text = topic.second.topicName,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp,
                    overflow = TextOverflow.Ellipsis

                )
            }
        }
    }
}

/**
 * A stateless dialog whose visibility depends entirely on showDialog, so hiding it needs the
 * caller to change that value through onDismiss.
 */
@Composable
private fun ShowOfflineDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit,
    onOkayClick: () -> Unit
) {
    // Nothing is composed while showDialog is false, so the dialog has no state that survives
    // between showings.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onOkayClick()
                    onDismiss()
                }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { onDismiss() }) {
                    Text("Cancel")
                }
            },
            title = {
                Text("No internet connection")
            },
            text = {
                Text("Please check your connection and try again.")
            }
        )
    }
}

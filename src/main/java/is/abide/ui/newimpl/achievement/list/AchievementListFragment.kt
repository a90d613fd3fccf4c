/*
 * Renders the achievements screen as a Compose-hosted fragment, with a top bar and a grid holding
 * a streak card, a milestone line and one cell per available badge. It also shows an about sheet
 * and a per-badge detail sheet. Badge data comes from the view model's ui state, whose flows are
 * collected into Compose state, and onResume asks the view model to refresh them. Tapping a cell
 * either opens the subscribe flow for non-premium users or selects the badge and shows the detail
 * sheet. Earned dates are reformatted by formatDate before display.
 */
package `is`.abide.ui.newimpl.achievement.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.appconfig.AppUrls
import `is`.abide.ui.extensions.openSubscribeActivity
import `is`.abide.ui.newimpl.achievement.BadgesData
import `is`.abide.ui.newimpl.achievement.detail.BadgeBottomSheet
import `is`.abide.ui.newimpl.achievement.detail.ShareDialogFragment
import `is`.abide.ui.newimpl.guidestep.GuideStepFragment
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ux.compose.theme.AppTheme
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Shows the about paragraphs and an explanatory tooltip in a modal bottom sheet while
 * showBottomSheet is true; dismissing the sheet calls onDismiss, which the caller uses to clear
 * its flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AchievementShowAbout(
    showBottomSheet: Boolean,
    onDismiss: () -> Unit
) {
    // Remembered before the early return, so this call runs at the same position on every
    // composition whether or not the sheet is visible; skipPartiallyExpanded means the sheet has
    // no half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (!showBottomSheet) return

    val context = LocalContext.current

    // Past the early return the flag is always true here, so in effect this expands the sheet once
    // when it enters composition.
    LaunchedEffect(showBottomSheet) {
        if (showBottomSheet) {
            sheetState.expand()
        }
    }

    val neutralBg = colorResource(R.color.neutral_bg_level1)

    // The default drag handle is replaced by a 1 dp spacer, so no handle is shown.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = neutralBg,
        dragHandle = { Spacer(modifier = Modifier.height(1.dp)) },
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
                val achievementAbout1 = stringResource(R.string.achievement_about_1)

                Text(
                    text = achievementAbout1,
                    fontSize = 14.sp,
                    color = colorResource(R.color.neutral_fg_default),
                    fontFamily = mainFontFamilly,
                )
                val achievementAbout2 = stringResource(R.string.achievement_about_3)
                val tooltipAbout2 = stringResource(R.string.tooltip_achievement_about_explanation)

                Text(
                    text = achievementAbout2,
                    fontSize = 14.sp,
                    color = colorResource(R.color.neutral_fg_default),
                    fontFamily = mainFontFamilly,

                    )

                // The tooltip string is shown below both paragraphs with 20 dp above and below,
                // using the BOTTOM_LEFT alignment value.
                SimpleTooltipWithRichText(
                    modifier = Modifier
                        .padding(
                            vertical = 20.dp,
                        ),
                    tooltipText = tooltipAbout2,
                    toolTipAlignment = AlignTooltipOn.BOTTOM_LEFT

                )


        }
    }
}

/**
 * Hosts the achievement grid; ComposeScreen supplies the content, and viewModel supplies the
 * available badges, the completed badges and premium status.
 */
@AndroidEntryPoint
class AchievementListFragment : Hilt_AchievementListFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives recomposition and
     * configuration changes.
     */
    val viewModel: AchievementViewModel by viewModels()

    /**
     * Assumes the host activity is a HomeActivity; any other host makes the cast throw
     * ClassCastException. It passes the literal "achievements" to openSubscribeActivity.
     */
    fun showSubscribe() {
        (requireActivity() as HomeActivity).openSubscribeActivity(
            "achievements",
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so coming back to this fragment from another
        // screen triggers getBadges again.
        viewModel.getBadges()
    }

    @Composable
    override fun ComposeScreen() {
        val uiState = viewModel.uiState
        // collectAsState turns each StateFlow into Compose state, so a new emission from the view
        // model recomposes the grid.
        val completedBadges by uiState.completedBadges.collectAsState()
        val badgesList by uiState.badgesList.collectAsState()
        // Header items below span spanSize cells, so each fills a full row in both the 3-column
        // and the 4-column layouts.
        val spanSize = if (AppTheme.isTablet()) 4 else 3
        val scope = rememberCoroutineScope()
        // Held at screen level rather than inside the detail sheet, so the same state object is
        // reused each time a badge is opened.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // showBottomSheet and selectedBadge drive the detail sheet and showABout drives the about
        // sheet; remember keeps them across recompositions but not across configuration changes.
        var showBottomSheet by remember { mutableStateOf(false) }
        var selectedBadge by remember { mutableStateOf<BadgesData?>(null) }
        var showABout by remember { mutableStateOf(false) }

        val isPremiumUser by uiState.isPremiumUser.collectAsState()

        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = { Text("Achievements") },
                    modifier = Modifier.background(colorResource(R.color.neutral_bg_level1)),
                    navigationIcon = {
                        IconButton(onClick = {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_back),
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        Icon(
                            painterResource(R.drawable.ic_achievement_help),
                            null,
                            modifier = Modifier
                                .clickable(onClick = { showABout = true })
                                .padding(end = 8.dp),
                            tint = colorResource(R.color.neutral_text_high_contrast)
                        )
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = colorResource(R.color.neutral_bg_level1),
                    )
                )
            },


            ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(colorResource(R.color.neutral_bg_level1))
                    .fillMaxSize()
            ) {

                LazyVerticalGrid(
                    columns = GridCells.Fixed(spanSize),
                    modifier = Modifier
                        .padding()
                        .fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp) // Padding for the whole grid
                ) {

                    // The three leading items each take a full row before the badge cells start
                    // filling columns.
                    item(span = { GridItemSpan(spanSize) }) {
                        DailyStreakCard(modifier = Modifier.background(colorResource(R.color.neutral_bg_level1)))
                    }

                    item(span = { GridItemSpan(spanSize) }) {
                        Spacer(Modifier.size(16.dp))
                    }

                    item(span = { GridItemSpan(spanSize) }) {
                        MilestenseLine()
                    }

                    // A badge counts as earned when some completed Badge has a name equal to this
                    // entry's id; with no match, badge stays null, the plain image is used and no
                    // date is shown.
                    items(badgesList) { data ->
                        val badge =
                            completedBadges.firstOrNull { it.name == data.id }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .height(184.dp)
                                .clickable {
                                    // Non-premium taps never open the detail sheet and go to the
                                    // subscribe flow instead.
                                    if (!isPremiumUser) {
                                        showSubscribe()
                                    } else {
                                        selectedBadge = data
                                        showBottomSheet = true
                                    }
                                }
                        ) {
                            Box(
                                contentAlignment = Alignment.Center) {

                                // The lock icon is drawn first, so the 112 dp badge image, at half
                                // opacity for non-premium users, is painted over it in the centre
                                // of the Box.
                                if (!isPremiumUser) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_badge_lock),
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp)
                                    )
                                }

                                // completedImage and image are drawable resource ids, chosen by
                                // whether a matching completed Badge was found.
                                Image(
                                    painter = painterResource(
                                        if (badge != null) data.completedImage else data.image
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(112.dp)
                                        .alpha(if (isPremiumUser) 1f else 0.5f)
                                )
                            }

                            Text(
                                text = stringResource(data.titleRes),
                                modifier = Modifier.padding(top = 8.dp),
                                color = colorResource(R.color.neutral_text_medium_contrast),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = mainFontFamilly,
                                textAlign = TextAlign.Center,
                                lineHeight = 19.sp,
                            )

                            // The earned date appears only for premium users; because formatDate
                            // returns an empty string on unparseable input, the text is then blank
                            // rather than missing.
                            if (badge != null && isPremiumUser) {
                                Text(
                                    text = formatDate(badge.earnedAt).toUpperCase(Locale.current),
                                    color = colorResource(R.color.neutral_text_low_contrast),
                                    fontWeight = FontWeight.W600,
                                    fontSize = 12.sp,
                                    fontFamily = mainFontFamilly,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 14.sp,
                                    maxLines = 2,
                                )
                            }
                        }
                    }
                }
            }
        }


        // Nothing is shown while selectedBadge is still null, even if the flag is set.
        if (showBottomSheet) {
            val data = selectedBadge
            if (data != null) {
                // Looked up again from the latest completedBadges on each composition, so the
                // sheet reflects an update that arrives while it is open.
                val badge =
                    completedBadges.firstOrNull { it.name == data.id }
                // Arguments are positional: the earned flag, the list entry, the matching Badge or
                // null, the shared sheet state, then four callbacks. The later callbacks report
                // data.id to uiState.onSeenBadge, push a GuideStepFragment for the API path
                // /v2/lists/<value> through HomeActivity, and clear showBottomSheet; selectedBadge
                // stays set but is ignored while the flag is false.
                BadgeBottomSheet(
                    badge != null,
                    data,
                    badge,
                    sheetState,
                    {
                        // Opens a ShareDialogFragment built from the value the sheet passes back,
                        // in the child fragment manager under the tag shareDialog.
                        val dialog = ShareDialogFragment(it)
                        dialog.show(childFragmentManager, "shareDialog")
                    },
                    { viewModel.uiState.onSeenBadge(data.id) },
                    {
                        (requireActivity() as HomeActivity).showOrAddFragment(
                            GuideStepFragment("${AppUrls.apiBaseUrl()}/v2/lists/$it", null),
                            "internal tag"
                        )
                    },
                    { showBottomSheet = false })
            }
        }

        // Called on every composition; it returns early and draws nothing while showABout is
        // false.
        AchievementShowAbout(showABout, { showABout = false })
    }

    /**
     * Expects a timestamp with exactly three fractional-second digits followed by an offset, and
     * returns an abbreviated month, a two-digit day and a four-digit year.
     */
    fun formatDate(inputDate: String): String {
        return try {
            // Parse input date with milliseconds and zone offset
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
            // Pattern X accepts Z or an offset such as +02; the offset is parsed, but
            // LocalDateTime keeps only the date and time, so the date shown is the one written in
            // the string, with no time-zone conversion. Missing or extra fraction digits throw and
            // fall into the catch.
            val dateTime = LocalDateTime.parse(inputDate, formatter)

            // Format to desired output: MMM dd, yyyy
            val outputFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
            // MMM uses the default locale's month abbreviation; the caller then upper-cases the
            // result with Locale.current.
            dateTime.format(outputFormatter)
        } catch (e: Exception) {
            // In case of any parsing error, return an empty string
            ""
        }
    }
}

/*
 * Shows the newest completed badge the user has not seen yet in a bottom sheet and reports it as
 * seen. The fragment supplies a BottomSheetDialog, and its view is a ComposeView that collects two
 * flows from the fragment-scoped AchievementViewModel: the completed badges and the badge
 * definitions. The newest unseen completed badge is matched to a definition by comparing its name
 * with the definition id, and that definition supplies the images, colors and texts. A
 * LaunchedEffect passes the matched id to onSeenBadge. onViewCreated and onStart force the sheet
 * to expand, and any dismissal posts true to a flag on the activity-scoped NewTodayViewModel.
 */
package `is`.abide.ui.newimpl.achievement.confirmation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import `is`.abide.R
import `is`.abide.presentation.today.NewTodayViewModel
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.newimpl.achievement.detail.ShareDialogFragment
import `is`.abide.ui.newimpl.achievement.list.AchievementViewModel
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.theme.AppTheme

import javax.inject.Inject


@AndroidEntryPoint
class ConfirmAchievementDialog : Hilt_ConfirmAchievementDialog() {
    /**
     * Scoped to this fragment, so each showing of the dialog gets its own instance, while
     * homeViewModel below is shared with the host activity and its other fragments.
     */
    private val viewModel: AchievementViewModel by viewModels()
    private val homeViewModel: NewTodayViewModel by activityViewModels()
    /**
     * Rewritten on every recomposition of the content, and null whenever no badge definition
     * matches.
     */
    var badgesId: String? = null

    @Inject
    lateinit var preferences: UserPreferences

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom style is applied to the Material sheet dialog, and the Compose content below
        // is placed inside its design_bottom_sheet container.
        return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole sheet body is this single ComposeView, returned as the fragment's view.
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            AppTheme {


                // badgesList holds the definitions (images, tint colors, string resources), while
                // completedBadges below holds the user's records, which carry name and seenAt.
                val badgeImageRes = viewModel.uiState.badgesList.collectAsState()

                // Most recent completed badge the user has not seen yet
                val newUserBadge =
                    viewModel.uiState.completedBadges.collectAsState().value.findLast { it.seenAt == null }
                // If there is no unseen badge, the right side is null, so a match would need a
                // definition whose id is also null.
                val newBadgeFake = badgeImageRes.value.find { it.id == newUserBadge?.name }
                badgesId = newBadgeFake?.id

                // Runs again only when the badge or its seen date changes. The seenAt check also
                // passes when there is no unseen badge, so the let on badgesId is what keeps
                // onSeenBadge from running then.
                LaunchedEffect(newUserBadge?.seenAt, badgesId) {
                    // If completedBadges later emits this badge with seenAt set, findLast moves to
                    // an older unseen badge or to null, so the sheet can switch badges or go blank
                    // without closing.
                    if(newUserBadge?.seenAt == null) {
                        badgesId?.let { viewModel.uiState.onSeenBadge.invoke(it) }
                    }
                }

                // With no matching definition nothing is drawn, but the dialog itself stays open
                // and empty until dismissed.
                newBadgeFake?.let {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.neutral_bg_level1)),
                        contentAlignment = Alignment.TopCenter
                    ) {

                        // The blob is drawn first in the TopCenter Box, so the Column is layered
                        // over it, and it is shifted 18dp left. Its tint follows the system dark
                        // setting, not the app theme.
                        Image(
                            painter = painterResource(id = R.drawable.ic_badge_blob),
                            contentDescription = null,
                            modifier = Modifier.offset(x = -18.dp),
                            colorFilter = ColorFilter.tint(
                                color = Color(
                                    if (isSystemInDarkTheme()) it.darkColor else it.color
                                )
                            )
                        )

                        Column(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .padding(bottom = 32.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {


                            // The handle is drawn in Compose because the view-based sheet dialog
                            // draws none of its own here.
                            BottomSheetDefaults.DragHandle()
                            // The padding comes after size, so the 298dp box loses 32dp at top and
                            // bottom and the image gets 298 by 234dp.
                            Image(
                                painter = painterResource(id = it.completedImage),
                                modifier = Modifier
                                    .size(298.dp)
                                    .padding(vertical = 32.dp),
                                contentDescription = null
                            )

                            // The title and the description below both come from the matched
                            // definition's string resources, so any string override has to be made
                            // on that definition.
                            Text(
                                text = stringResource(id = it.titleRes),
                                modifier = Modifier.padding(top = 8.dp),
                                color = colorResource(id = R.color.neutral_text_medium_contrast),
                                fontSize = 28.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = mainFontFamilly,
                                textAlign = TextAlign.Center,
                                lineHeight = 34.sp

                            )

                            Text(
                                text = stringResource(id = it.descriptionEarnedRes),
                                modifier = Modifier.padding(top = 16.dp),
                                color = colorResource(id = R.color.neutral_text_low_contrast),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = mainFontFamilly,
                                textAlign = TextAlign.Center,
                                lineHeight = 19.sp
                            )
                            // A Spacer with no size only takes its padding, so this gap is 64 plus
                            // 64, or 128dp tall.
                            Spacer(modifier = Modifier.padding(vertical = 64.dp))
                            // action for the bottom sheet
                            // share button and continue button
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Clip comes before the border and the click, so both the ring and
                                // the touch ripple follow the circle, and the button is 48dp
                                // across.
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .border(
                                            1.dp,
                                            colorResource(id = R.color.neutral_outline_low_contrast),
                                            CircleShape
                                        )
                                        .size(48.dp)
                                        .clickable {
                                            // Shown on childFragmentManager so the share dialog
                                            // belongs to this sheet. Its image resource is passed
                                            // through the constructor.
                                            ShareDialogFragment(it.shareimageRes).show(
                                                childFragmentManager, "share"
                                            )
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_share),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(colorResource(id = R.color.primary_action_base))
                                    )
                                }
                                // A zero-size Spacer with 2dp padding on each side leaves a 4dp
                                // gap between the two buttons.
                                Spacer(modifier = Modifier.padding(2.dp))
                                val colorsButton = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(id = R.color.primary_action_base),
                                )

                                val stroke = BorderStroke(
                                    1.dp,
                                    color = colorResource(id = R.color.neutral_outline_low_contrast)
                                )
                                // weight(1f) gives Continue all the row width left after the 48dp
                                // share circle and the 4dp gap. dismiss() leads to onDismiss
                                // below.
                                Button(
                                    onClick = { dismiss() },
                                    modifier = Modifier.weight(1f),
                                    colors = colorsButton,
                                    border = stroke,
                                    content = {
                                        Text(
                                            text = stringResource(id = R.string.continuer),
                                            color = colorResource(id = R.color.text_on_button_primary),
                                            fontWeight = FontWeight.W500,
                                            fontSize = 16.sp,
                                            fontFamily = mainFontFamilly,
                                            modifier = Modifier.padding(vertical = 6.dp)
                                        )
                                    }
                                )

                            }

                        }

                    }
                }
            }
        }

        return composeView
    }

    /**
     * Runs however the sheet closes, whether by Continue, a swipe or a tap outside, so the flag is
     * posted on every path. postValue queues the update on the main thread instead of setting it
     * at once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        homeViewModel.enableBrazeAfterStreakAndAchievement.postValue(true)
        super.onDismiss(dialog)
    }

    /**
     * The lookup uses the Material container id, and the null check skips expanding when that view
     * is not present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog
        val bottomSheet =
            bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Set the state to expanded
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * onStart runs again each time the fragment becomes visible, so the sheet is expanded again
     * after returning from the background or from the share dialog.
     */
    override fun onStart() {
        super.onStart()

        // Ensure the bottom sheet is fully expanded on start
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // The peek height is set to automatic before expanding, so a later collapse falls
                // back to the Material default height and not to a stale fixed value.
                behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}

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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AchievementShowAbout(
    showBottomSheet: Boolean,
    onDismiss: () -> Unit
) {
    // This is remembered before the early return so it runs on every composition and keeps the
    // same state between hiding and showing.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (!showBottomSheet) return

    val context = LocalContext.current

    // The check always passes here because the function returns early otherwise. Together with
    // skipPartiallyExpanded, expand() opens the sheet straight to full height.
    LaunchedEffect(showBottomSheet) {
        if (showBottomSheet) {
            sheetState.expand()
        }
    }

    val neutralBg = colorResource(R.color.neutral_bg_level1)

    // This only notifies the caller. The sheet leaves the composition only when the caller sets
    // showBottomSheet to false.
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

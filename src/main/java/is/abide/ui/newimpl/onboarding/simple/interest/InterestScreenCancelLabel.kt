package `is`.abide.ui.newimpl.onboarding.simple.interest

import `is`.abide.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Cancel label styled exactly like the continue label in InterestScreenBoldContinueLabel, so the two read as
 * a matched pair.
 */
internal val InterestScreenCancelLabel: @Composable RowScope.() -> Unit = {

    Text(
        text = stringResource(id = R.string.cancel),
        color = colorResource(id = R.color.primary_action_base),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.body1
    )
}

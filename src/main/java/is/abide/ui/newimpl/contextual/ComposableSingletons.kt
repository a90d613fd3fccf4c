package `is`.abide.ui.newimpl.contextual

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

// Content of the "continue with email" button.
internal val lambda_1: @Composable RowScope.() -> Unit =
    {
        Text(
            stringResource(R.string.account_continue_with_email),
            modifier = Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Title text spans the full width so the centered alignment centers it on the screen; maxLines = 1
 * keeps it to a single line.
 */
private val `lambda-1`: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.notification_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.onBackground,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }

/**
 * Back icon with "Back" as its content description, which accessibility services announce.
 */
private val `lambda-2`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_navigation_back),
                contentDescription = "Back",
            )
        }

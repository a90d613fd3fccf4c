package `is`.abide.ui.newimpl.onboarding.topic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R

// Content of the continue button on the social proof screen
internal val TopicSocialProofScreenContinueLabel: @Composable RowScope.() -> Unit = {
  val style = MaterialTheme.typography.button.copy(fontSize = 16.sp)
  val fontSize = 16.sp
  Text(text = stringResource(id = R.string.button_continue), modifier = Modifier.padding(8.dp)
      .fillMaxWidth(), color = Color.White, fontSize = fontSize, textAlign = TextAlign.Center,
      style = style)
}

/*
 * Exposes the continue-button label as a mutable RowScope composable lambda, starting from
 * TopicSocialProofScreenContinueLabel.
 */
package `is`.abide.ui.newimpl.onboarding.topic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

public object ComposableSingletonsTopicSocialProofScreenKt {
  internal var lambda1: @Composable RowScope.() -> Unit =
      TopicSocialProofScreenContinueLabel
}

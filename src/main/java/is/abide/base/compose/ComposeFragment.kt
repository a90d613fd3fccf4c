package `is`.abide.base.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * A fragment whose whole view is its ComposeScreen, kept until the fragment's view is destroyed.
 */
abstract class ComposeFragment : Fragment() {

    @Composable
    abstract fun ComposeScreen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposeScreen() }
        }
}

/** Compose screens shown inside the home screen. */
abstract class BaseComposeFragment : ComposeFragment()

/** Compose screens that draw their own top bar. */
abstract class BaseComposeNoBarFragment : ComposeFragment()

/** Compose steps of a flow whose host moves between them (onboarding, notification centre). */
abstract class BaseNavigationFragment : ComposeFragment()

/*
 * The Hilt bases of the playlist list and detail fragments extend this class. The view is built
 * from requireContext(), so an overriding getContext() decides which context the ComposeView
 * receives.
 */
package `is`.abide.ui.newimpl.playlist.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import `is`.abide.ux.compose.theme.AppTheme

/** A fragment whose whole view is the Compose screen that the subclass draws in [ComposeScreen]. */
abstract class AbideBaseFragmentCompose : Fragment() {

    /**
     * Draws nothing unless overridden, leaving an empty themed view.
     */
    @Composable
    open fun ComposeScreen() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, rather than
        // when the view leaves its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { AppTheme { ComposeScreen() } }
    }
}

/*
 * Shows ChapterScreen in a ComposeView backed by a ChapterViewModel that Hilt's default factory
 * builds. A tapped chapter's href goes to HomeActivity's player, and back goes through the
 * activity.
 */
package `is`.abide.ui.newimpl.bible.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.newimpl.home.HomeActivity

/**
 * The chapter grid of the Bible books; a chapter plays its track.
 */
@AndroidEntryPoint
class ChapterFragment : Hilt_ChapterFragment() {

    /**
     * viewModels() uses the default factory from Hilt_ChapterFragment, so the view model gets its
     * BibleRepository and survives configuration changes.
     */
    private val viewModel: ChapterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only while the list is empty, so a recreated fragment reusing the kept view model
        // does not fetch again; an empty result means another load on the next onCreate.
        if (viewModel.uiState.chapterList.value.isEmpty()) {
            viewModel.load(getString(R.string.topic_bible))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ChapterScreen(
                    viewModel = viewModel,
                    onBack = { requireActivity().onBackPressed() },
                    onItemClick = { href -> (requireActivity() as HomeActivity).addPlayerFragment(href, false, "bible_chapters") }
                )
            }
        }
    }
}

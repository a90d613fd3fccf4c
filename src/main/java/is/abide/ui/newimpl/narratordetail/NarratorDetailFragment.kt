/*
 * Builds the narrator screen from a view binding and a view model and leaves navigation to the
 * host HomeActivity. onViewCreated wires the toolbar and a two-column track grid, observes the
 * narrator and its tracks, then asks the view model to load.
 */
package `is`.abide.ui.newimpl.narratordetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.databinding.ActivityNarratorDetailBinding
import `is`.abide.presentation.narratordetail.NarratorDetailViewModel
import `is`.abide.ui.extensions.load
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * A narrator's page: picture, bio and the tracks they read. A locked track opens the paywall,
 * any other plays.
 */
@AndroidEntryPoint
class NarratorDetailFragment : Hilt_NarratorDetailFragment() {

    @Inject
    lateinit var preferences: UserPreferences

    private val viewModel: NarratorDetailViewModel by viewModels()

    private lateinit var viewBinding: ActivityNarratorDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ActivityNarratorDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be HomeActivity; any other activity makes this cast throw
        // ClassCastException.
        val home = requireActivity() as HomeActivity
        viewBinding.toolbar.setNavigationOnClickListener { home.onBackPressed() }
        // Tracks the view model reports as locked go to the subscribe screen, others to the player
        // by their href; both calls pass narrator_detail as the source.
        val adapter = NarratorTrackAdapter { track ->
            if (viewModel.isLocked(track)) home.openSubscribeActivity("narrator_detail")
            else home.addPlayerFragment(track.href, false, "narrator_detail")
        }
        viewBinding.recyclerViewNarratorTracks.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.recyclerViewNarratorTracks.adapter = adapter
        // A null narrator clears the title and the bio.
        viewModel.narrator.observe(viewLifecycleOwner) { narrator ->
            viewBinding.toolbar.title = narrator?.name
            viewBinding.narratorBioTextView.text = narrator?.bio
            viewBinding.narratorImageView.load(narrator?.imageUrl)
        }
        // The spinner is hidden on the first emission, even an empty list, and nothing here shows
        // it again.
        viewModel.tracks.observe(viewLifecycleOwner) { tracks ->
            viewBinding.progressCircular.visibility = View.GONE
            adapter.submitList(tracks)
        }
        // Called after both observers are attached, and again each time the view is created.
        viewModel.loadNarrator()
    }
}

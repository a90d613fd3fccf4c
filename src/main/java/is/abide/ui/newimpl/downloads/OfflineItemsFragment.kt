/*
 * Shows one kind of downloaded track in a list. The kind comes from the arguments set by
 * getInstance, the tracks come from the activity-scoped DownloadsViewModel, and a tapped track
 * opens the player in the hosting DownloadsActivity. The binding lives only between onCreateView
 * and onDestroyView. The observer is tied to the view lifecycle, so updates stop when the view
 * goes.
 */
package `is`.abide.ui.newimpl.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.databinding.FragmentOfflineItemsBinding
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.utils.TrackType

/** One tab of the downloads screen: the downloaded tracks of one kind; a tap plays the track. */
@AndroidEntryPoint
class OfflineItemsFragment : Hilt_OfflineItemsFragment(), OfflineListAdapter.OnTrackSelectedListener {

    /**
     * Scoped to the activity, so every tab of the downloads screen shares one view model and asks
     * it for its own kind.
     */
    private val downloadViewModel: DownloadsViewModel by activityViewModels()
    private var binding: FragmentOfflineItemsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOfflineItemsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty turns a missing argument into an empty string instead of throwing.
        val type = requireArguments().getString(EXTRA_TYPE).orEmpty()
        val adapter = OfflineListAdapter(emptyList(), type, this)
        // Returns without wiring anything if the binding is already gone. The non-null local also
        // lets the observer lambda use the binding without null checks.
        val binding = binding ?: return
        binding.rvOffItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOffItems.adapter = adapter
        downloadViewModel.getTrackList(type).observe(viewLifecycleOwner) { tracks ->
            binding.pbOffline.isVisible = false
            // The four empty-state views switch together: they all show when tracks is null or
            // empty, for example when nothing of this kind is downloaded.
            listOf(binding.empty1, binding.empty2, binding.empty3, binding.empty4).forEach { it.isVisible = tracks.isNullOrEmpty() }
            adapter.setList(tracks.orEmpty())
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onTrackSelected(track: TrackOffline) {
        // Prefers the track's own href and falls back to its guide track's href. With neither, the
        // tap does nothing.
        val href = track.href ?: track.guideTrack?.href ?: return
        (activity as? DownloadsActivity)?.addPlayerFragment(href, false, "offline_screen")
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        /**
         * Stores the enum constant's name, so the view model receives that name as a string.
         */
        fun getInstance(type: TrackType) = OfflineItemsFragment().apply { arguments = bundleOf(EXTRA_TYPE to type.name) }
    }
}

/*
 * Shows the previous meditations and starts playback of the one tapped. onViewCreated wires the
 * toolbar and list, observes the view model's result, and then asks it to load. An emission that
 * carries data installs an adapter, which reports taps back to this fragment for the HomeActivity
 * player.
 */
package `is`.abide.ui.newimpl.previousmeditation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The meditations of earlier days inside the home screen; a tap plays one.
 */
@AndroidEntryPoint
class PreviousMeditationFragment : Hilt_PreviousMeditationFragment(),
    PreviousMeditationListAdapter.OnPreviousSelectedListener {

    @Inject
    lateinit var prefereces: UserPreferences

    private val viewModel: PreviousMeditationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_previous_meditation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading = view.findViewById<ProgressBar>(R.id.pb_loading)
        val list = view.findViewById<RecyclerView>(R.id.rv_previous_meditations)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { requireActivity().onBackPressed() }
        list.layoutManager = LinearLayoutManager(requireContext())
        // The observer is bound to the view's lifecycle, so a recreated view does not stack
        // observers. Any emission, even null or one without data, hides the spinner, but the list
        // is filled only when data is present.
        viewModel.previousMeditationEvent.observe(viewLifecycleOwner) {
            loading.visibility = View.GONE
            it?.data?.let { tracks -> list.adapter = PreviousMeditationListAdapter(tracks, this) }
        }
        // This runs on every view creation, so coming back to the fragment loads the list again.
        viewModel.getPreviousMeditation()
    }

    /**
     * The host must be HomeActivity or the cast throws. The track's href and this screen's event
     * location are passed along.
     */
    override fun onPreviousSelected(guideTrack: GuideTrack) {
        (requireActivity() as HomeActivity).addPlayerFragment(
            guideTrack.href, false, AmplitudeLogger.EventLocation.PREVIOUS_MEDITATION_SCREEN.propertyName
        )
    }
}

/*
 * Shows the daily meditation card. On view creation it observes the view model's LiveData, asks
 * the view model to load, and binds the cover image, title and scripture when a result arrives.
 * Tapping the card opens the player for the meditation the view model holds, and the "previous
 * meditations" text opens the history screen.
 */
package `is`.abide.ui.newimpl.today.dailymeditation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.player.PlayerActivity
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.ui.newimpl.previousmeditation.PreviousMeditationActivity
import `is`.abide.utils.AmplitudeLogger

@AndroidEntryPoint
class DailyMeditationFragment : Hilt_DailyMeditationFragment() {

    companion object {
        fun getInstance() : DailyMeditationFragment{
            return DailyMeditationFragment()
        }
    }

    /**
     * This view model is scoped to this fragment, so it and its loaded meditation outlive view
     * recreation.
     */
    private val dailyViewModel: DailyMeditationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_daily_meditation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed,
        // and a new view receives the latest value again when it subscribes.
        dailyViewModel.getDailyMeditation().observe(viewLifecycleOwner, Observer {
            setDailyMeditation(it)
        })
        // This runs on every view creation, so each new view triggers a fresh repository fetch.
        dailyViewModel.loadDailyMeditation()

        requireView().findViewById<CardView>(R.id.cv_daily_meditation)?.setOnClickListener { openPlayer() }
        requireView().findViewById<TextView>(R.id.tv_previous_meditations).setOnClickListener {
            openPreviousMeditation()
        }
    }

    private fun setDailyMeditation(meditation: GuideTrack) {
        Picasso.get()
            .load(meditation.coverImageUrl)
            .fit()
            .centerCrop()
            .into(requireView().findViewById<ImageView>(R.id.iv_daily_meditation))

        requireView().findViewById<TextView>(R.id.tv_meditation_title).apply {
            // A null title leaves the text null, which shows as empty; trim only removes
            // surrounding whitespace.
            this.text = meditation.title?.trim()
        }

        requireView().findViewById<TextView>(R.id.tv_scripture).apply {
            this.text = meditation.scripture?.trim()
        }

    }

    private fun openPlayer() {
        // This is null until a load has succeeded, and the player then gets a null href.
        val meditation = dailyViewModel.getMeditation()
        val intent = PlayerActivity.getIntent(
            requireContext(), 0, meditation?.href, false,
            "", "", AmplitudeLogger.EventLocation.HOME_SCREEN_DAILY, false
        )
        // The intent is started through the host activity, so the result for request code 833 is
        // delivered to the activity, not to this fragment.
        activity?.startActivityForResult(intent, 833)
    }

    private fun openPreviousMeditation() {
        val intent = Intent(context, PreviousMeditationActivity::class.java)
        startActivity(intent)
    }

}

/*
 * Shows a list of guide tracks from the view model's previous-meditation event and opens the
 * player for the one tapped. onCreate binds the progress bar and list, then sets up the toolbar
 * and a vertical layout. It then subscribes to the event before asking the view model to load, so
 * the result is observed when it arrives. Each result replaces the list adapter, which calls back
 * into this activity on a tap.
 */
package `is`.abide.ui.newimpl.previousmeditation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.core.AbideActivity
import `is`.abide.player.PlayerActivity
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.utils.AmplitudeLogger

@AndroidEntryPoint
class PreviousMeditationActivity : Hilt_PreviousMeditationActivity(), PreviousMeditationListAdapter.OnPreviousSelectedListener {
    override fun getScreenName(): String = "PREVIOUS_MEDITATION"

    private var pbLoading: ProgressBar? = null
    private var rvPrevious: RecyclerView? = null

    private val previousMeditationViewModel: PreviousMeditationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_previous_meditation)
        pbLoading = findViewById(R.id.pb_loading)
        rvPrevious = findViewById(R.id.rv_previous_meditations)
        initView()
        getData()
    }

    private fun initView() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        rvPrevious?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvPrevious?.layoutManager = layoutManager
    }

    private fun getData() {
        // The progress bar is hidden on every emission, even when the data is null; in that case
        // no adapter is set and the list stays empty.
        previousMeditationViewModel.previousMeditationEvent.observe(this, {
            pbLoading?.visibility = View.GONE
            setData(it?.data)
        })
        previousMeditationViewModel.getPreviousMeditation()
    }

    private fun setData(previousList: List<GuideTrack>?) {
        previousList?.let {
            val adapter = PreviousMeditationListAdapter(it, this)
            rvPrevious?.adapter = adapter
        }
    }

    override fun onPreviousSelected(guideTrack: GuideTrack) {
        // Opens the player for the chosen track's href, with type 0, empty topic fields and this
        // screen as the logged event location.
        startActivity(
            PlayerActivity.getIntent(
                this,
                0,
                guideTrack.href,
                false,
                "",
                "",
                AmplitudeLogger.EventLocation.PREVIOUS_MEDITATION_SCREEN,
                false
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like back; the method still returns the base class
            // result afterwards.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}

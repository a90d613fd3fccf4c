package `is`.abide.ui.newimpl.player.playertimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import dagger.hilt.android.AndroidEntryPoint

import `is`.abide.R
import `is`.abide.ui.newimpl.player.PlayerRefactorViewModel

import kotlinx.android.synthetic.main.fragment_player_timer.*

@AndroidEntryPoint
class PlayerTimerFragment : Hilt_PlayerTimerFragment() {

    // Scoped to the host activity, so the timer acts on the same player state as the activity and
    // other fragments sharing it.
    private val playerViewModel: PlayerRefactorViewModel by activityViewModels()

    companion object {
        fun getInstance() = PlayerTimerFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_player_timer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTopMargin()

        // Pickers allow 0 to 23 hours and 0 to 59 minutes, so the longest timer is 23h 59m.
        np_hours?.minValue = 0
        np_hours?.maxValue = 23
        np_minutes?.minValue = 0
        np_minutes?.maxValue = 59

        // Ignore any click from ConstraintLayout
        container.setOnClickListener { }

        iv_close_timer.setOnClickListener {
            playerViewModel.closeMusicTimer()
        }

        tv_set_timer.setOnClickListener {
            playerViewModel.setMusicTimer(np_hours.value, np_minutes.value)
            playerViewModel.applyMusicTimer()
        }

        tv_cancel_timer.setOnClickListener {
            playerViewModel.cancelMusicTimer()
        }
    }

    private fun setTopMargin() {
        // The cast requires fake_toolbar's parent to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val layoutParams = fake_toolbar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, playerViewModel.statusBarSize, 0, 0)
        // Reassigning the params makes the view lay itself out again with the new margin.
        fake_toolbar.layoutParams = layoutParams
    }
}

/*
 * Shows the music timer screen with hour and minute pickers and forwards each button to the
 * activity-scoped PlayerRefactorViewModel. onCreateView inflates the binding, and onViewCreated
 * then offsets the toolbar, sets the picker ranges and attaches the listeners.
 */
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

import `is`.abide.databinding.FragmentPlayerTimerBinding

@AndroidEntryPoint
class PlayerTimerFragment : Hilt_PlayerTimerFragment() {

    private lateinit var binding: FragmentPlayerTimerBinding

    /**
     * Scoped to the activity, so this fragment shares timer state with other screens of the same
     * activity.
     */
    private val playerViewModel: PlayerRefactorViewModel by activityViewModels()

    companion object {
        fun getInstance() = PlayerTimerFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayerTimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads statusBarSize from the shared view model, so the view model must have it set
        // before this view is created.
        setTopMargin()

        // The ranges allow 0:00 up to 23:59.
        binding.npHours?.minValue = 0
        binding.npHours?.maxValue = 23
        binding.npMinutes?.minValue = 0
        binding.npMinutes?.maxValue = 59

        // Ignore any click from ConstraintLayout
        binding.container.setOnClickListener { }

        binding.ivCloseTimer.setOnClickListener {
            playerViewModel.closeMusicTimer()
        }

        binding.tvSetTimer.setOnClickListener {
            // setMusicTimer receives the chosen hours and minutes before applyMusicTimer is
            // called.
            playerViewModel.setMusicTimer(binding.npHours.value, binding.npMinutes.value)
            playerViewModel.applyMusicTimer()
        }

        binding.tvCancelTimer.setOnClickListener {
            playerViewModel.cancelMusicTimer()
        }
    }

    private fun setTopMargin() {
        // The cast requires fakeToolbar to sit inside a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val layoutParams = binding.fakeToolbar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, playerViewModel.statusBarSize, 0, 0)
        // Assigning layoutParams back asks for a new layout, so the margin shows.
        binding.fakeToolbar.layoutParams = layoutParams
    }
}

/*
 * Hosts the player's background scene picker and music volume slider, both tied to the
 * activity-scoped PlayerRefactorViewModel. Every scenes emission rebuilds the list adapter and
 * re-highlights the current scene, and each sceneSelected emission moves the highlight. The slider
 * starts from the view model's volume through calculateSeekBarPosition. Each later progress
 * change, whether dragged or set by the off/up buttons, is turned back into a volume by
 * calculateMusicVolume, written to the view model and logged as an analytics event. The slider
 * listener must be attached after the initial position is set.
 */
package `is`.abide.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.repository.api.model.Scene
import `is`.abide.ui.newimpl.player.PlayerRefactorViewModel
import `is`.abide.ui.newimpl.util.HorizontalMarginDecorator
import `is`.abide.utils.AnalyticsEventLogger

@AndroidEntryPoint
class BackgroundSceneSelectorFragment : Hilt_BackgroundSceneSelectorFragment(),
    BackgroundSceneListAdapter.OnBackgroundSceneSelectedListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Scoped to the activity, so scene and volume state is shared with the player screen rather
     * than owned by this fragment.
     */
    private val playerViewModel: PlayerRefactorViewModel by activityViewModels()
    /**
     * Stays null until the first scenes emission, so selection updates arriving earlier are
     * skipped by the safe calls.
     */
    private var adapter: BackgroundSceneListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_background_scene_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerViewModel.scenesL.observe(viewLifecycleOwner, Observer { scenes ->
            setScenes(
                scenes
            )
        })
        playerViewModel.sceneSelected.observe(viewLifecycleOwner, Observer { scene ->
            adapter?.setSelectedScene(scene)
        })

        // Set seek bar to current volume
        requireView().findViewById<SeekBar>(R.id.music_volume_seekbar).progress =
            calculateSeekBarPosition(
                playerViewModel.volume,
                requireView().findViewById<SeekBar>(R.id.music_volume_seekbar).max
            )

        // The listener is attached after progress is set, so the initial position does not
        // trigger onProgressChanged or write the truncated position back to the volume.
        requireView().findViewById<SeekBar>(R.id.music_volume_seekbar).setOnSeekBarChangeListener(this)

        requireView().findViewById<ImageView>(R.id.volume_off).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val before = requireView().findViewById<SeekBar>(R.id.music_volume_seekbar).progress
                requireView().findViewById<SeekBar>(R.id.music_volume_seekbar).progress = 0
                // Setting progress to the value it already holds does not call the listener, so
                // the handler is called by hand and the volume is still written and logged.
                if (requireView().findViewById<SeekBar>(R.id.music_volume_seekbar).progress == before) onProgressChanged(
                    requireView().findViewById<SeekBar>(R.id.music_volume_seekbar),
                    requireView().findViewById<SeekBar>(
                        R.id.music_volume_seekbar
                    ).progress,
                    false
                )
            }
        })

        requireView().findViewById<ImageView>(R.id.volume_up).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val before = requireView().findViewById<SeekBar>(R.id.music_volume_seekbar).progress
                requireView().findViewById<SeekBar>(R.id.music_volume_seekbar).progress = 100
                // The slider clamps 100 to its max; if it was already there, no listener call
                // happens, so the handler is invoked directly.
                if (requireView().findViewById<SeekBar>(R.id.music_volume_seekbar).progress == before) onProgressChanged(
                    requireView().findViewById<SeekBar>(R.id.music_volume_seekbar),
                    requireView().findViewById<SeekBar>(
                        R.id.music_volume_seekbar
                    ).progress,
                    false
                )
            }
        })

        // Consume clicks on the container area
        requireView().findViewById<ConstraintLayout>(R.id.cl_selector_container).setOnClickListener(
            View.OnClickListener { })
    }

    private fun setScenes(scenes: List<Scene>) {
        // Runs on every scenes emission, so the margin decoration is added only the first time to
        // keep spacing from accumulating.
        if (requireView().findViewById<RecyclerView>(R.id.rv_scenes).itemDecorationCount == 0)
        requireView().findViewById<RecyclerView>(R.id.rv_scenes).addItemDecoration(
            HorizontalMarginDecorator(
                resources.getDimensionPixelSize(R.dimen.background_selector_item_margin_left),
                0,
                resources.getDimensionPixelSize(R.dimen.background_selector_item_margin_right),
                0
            )
        )

        // The adapter receives its own mutable copy, separate from the list held by the LiveData.
        val arrayList: MutableList<Scene> = ArrayList<Scene>()
        arrayList.addAll(scenes)

        // A fresh adapter is built per emission with the current premium flag, and the selection
        // is lost, so it is restored on the next step.
        adapter = BackgroundSceneListAdapter(arrayList, playerViewModel.isPremiumUser(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_scenes).adapter =
            adapter

        adapter?.setSelectedScene(playerViewModel.getCurrentScene())
    }

    /**
     * A slider at 0 means OFF.
     * Otherwise the volume is scaled between 30% and 100%
     */
    private fun calculateMusicVolume(seekBar: SeekBar): Float {
        // Zero stays silent; any other position maps linearly into 0.3..1.0, e.g. progress 50 of
        // 100 gives 0.3 + 0.35 = 0.65.
        return if (seekBar.progress == 0) 0f else (.3f + 0.7f * seekBar.progress / seekBar.max)
    }

    override fun onBackgroundSelected(position: Int, scene: Scene) {
        playerViewModel.saveScenePosition(position, scene)
        adapter?.setSelectedScene(scene)
    }

    /**
     * Does nothing when the host activity is not a PlayerActivity.
     */
    override fun openSubscribeActivity() {
        (activity as? PlayerActivity)?.startSubscribeActivity(playerViewModel.enteredFrom.propertyName)
    }

    /**
     * Volume is derived from seekBar.progress, while the analytics event records the raw progress
     * value.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar != null) {
            playerViewModel.volume = calculateMusicVolume(seekBar)
            AnalyticsEventLogger(requireContext()).put(PERCENT, progress).logEvent(PLAYER_SCENE_VOLUME)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Not used but required to implement
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Not used but required to implement
    }

    companion object {

        private const val PERCENT = "percent"
        private const val PLAYER_SCENE_VOLUME = "player_scene_volume"
        /**
         * With a 100-step slider this starts at position 42: (0.6 - 0.3) * 100 / 0.7 ≈ 42.86,
         * truncated.
         */
        const val DEFAULT_MUSIC_VOLUME = 0.6f
        /**
         * Lowest non-zero volume; calculateMusicVolume uses the same 0.3 as a literal.
         */
        private const val VOLUME_OFFSET = 0.3f
        
        fun getInstance() : BackgroundSceneSelectorFragment {
            return BackgroundSceneSelectorFragment()
        }

        /**
         * The music volume lies between .3 and 1.0.
         * Shift it to start at 0, then scale it to the range of the seek bar.
         */
        fun calculateSeekBarPosition(musicVolume: Float, seekBarMax: Int): Int {
            // Volumes below the offset, including 0, clamp to position 0, and the result is
            // truncated toward zero.
            return ((Math.max(musicVolume - VOLUME_OFFSET, 0f) * seekBarMax) / (1f - VOLUME_OFFSET)).toInt()
        }
    }
}

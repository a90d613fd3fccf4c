/*
 * Shows the player's background scenes as swipeable pages in a ViewPager and keeps them in step
 * with the activity-scoped PlayerRefactorViewModel. Once the view exists, it creates the pager
 * adapter and observes three streams. New scene lists replace the pages and reattach the page
 * listener. Background images go straight to the adapter. Selected-scene changes jump the pager
 * without animation. Data also flows back the other way: a swipe saves the new position and scene
 * to the view model and logs a scene-switch analytics event.
 */
package `is`.abide.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.repository.api.model.Scene
import `is`.abide.ui.ScenePagerAdapter
import `is`.abide.ui.newimpl.player.PlayerRefactorViewModel
import `is`.abide.utils.AnalyticsEventLogger

@AndroidEntryPoint
class BackgroundSceneFragment : Hilt_BackgroundSceneFragment() {

    private var sceneAdapter: ScenePagerAdapter? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    companion object {
        /**
         * Each read builds a new fragment; no instance is cached.
         */
        val instance: BackgroundSceneFragment
            get() = BackgroundSceneFragment()

        private const val PLAYER_SCENE = "player_scene"
        private const val SWITCH_TO = "switch_to"
        private const val SWITCH_BY = "switch_by"
        private const val ROTATION = "rotation"
    }

    /**
     * Scoped to the activity, so other fragments of that activity see the same scene list and
     * saved position.
     */
    private val playerViewModel: PlayerRefactorViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_background_scene, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sceneAdapter = ScenePagerAdapter(childFragmentManager)
        view.findViewById<ViewPager>(R.id.scenes_view_pager)?.adapter = sceneAdapter
        playerViewModel.scenesL.observe(viewLifecycleOwner, Observer { setPagerScenes(it) })
        playerViewModel.backgroundTrackImage.observe(
            viewLifecycleOwner,
            Observer {
                sceneAdapter?.setFixedBackgroundImage(it)
            }
        )
        playerViewModel.sceneSelected.observe(
            viewLifecycleOwner, Observer {
            setScene(it.currentPosition)
        })
    }

    private fun setPagerScenes(scenes: List<Scene>) {
        sceneAdapter?.setScenes(scenes)
        // Removes the listener added for the previous list, so only one stays attached. Otherwise
        // older listeners, holding stale lists, would also save positions and log events.
        pageChangeListener?.let {
            view?.findViewById<ViewPager>(R.id.scenes_view_pager)?.removeOnPageChangeListener(it)
        }
        view?.findViewById<ViewPager>(R.id.scenes_view_pager)?.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Indexes the list captured when this listener was added, which is the list the
                // adapter was given just above.
                val scene = scenes[position]
                playerViewModel.saveScenePosition(position, scene)
                AnalyticsEventLogger(requireContext())
                    .put(SWITCH_BY, ROTATION)
                    .put(SWITCH_TO, scene.title ?: "")
                    .logEvent(PLAYER_SCENE)
            }
        }.also { pageChangeListener = it })
        // Restores the saved position after the pages are replaced. ViewPager reports a real page
        // change to the listener just attached, so this can also save and log.
        val scene = playerViewModel.getCurrentScene()
        scene?.let {
            view?.findViewById<ViewPager>(R.id.scenes_view_pager)
                ?.setCurrentItem(scene.currentPosition, false)
        }
    }

    private fun setScene(position: Int) {
        view?.findViewById<ViewPager>(R.id.scenes_view_pager)?.setCurrentItem(position, false)
    }
}

package `is`.abide.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import `is`.abide.player.FixedBackgroundScene
import `is`.abide.repository.api.model.Scene

/**
 * The player's background pages: a SceneFragment for each scene's image, or only the playing track's own background
 * while it has one.
 */
class ScenePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var scenes: List<Scene> = emptyList()
    private var fixedBackground: FixedBackgroundScene? = null

    fun setScenes(scenes: List<Scene>) {
        this.scenes = scenes
        notifyDataSetChanged()
    }

    fun setFixedBackgroundImage(background: FixedBackgroundScene?) {
        fixedBackground = background?.takeIf { it.url != null }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = if (fixedBackground != null) 1 else scenes.size

    override fun getItem(position: Int): Fragment =
        SceneFragment.newInstance(fixedBackground?.url ?: scenes[position].backgroundImage?.contentUrl)

    /** Pages are rebuilt whenever the scenes or the fixed background change. */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}

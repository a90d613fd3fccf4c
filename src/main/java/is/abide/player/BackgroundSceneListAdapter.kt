/*
 * Binds scene cells into a RecyclerView and reports taps through a listener. For non-premium
 * users, the constructor inserts an empty Scene at index 0 of the list it was given, so the
 * caller's list also gains that entry. During binding, any scene whose id is null is drawn as an
 * upgrade cell, and tapping it opens the subscribe screen. Every other cell loads its preview with
 * Picasso and is highlighted when its id matches the selected scene. Tap positions are shifted so
 * callers receive indices into the list without the upgrade cell.
 */
package `is`.abide.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import `is`.abide.R
import `is`.abide.repository.api.model.Scene
import `is`.abide.ui.newimpl.util.toGone
import `is`.abide.ui.newimpl.util.toVisible

class BackgroundSceneListAdapter(
    private val scenes: MutableList<Scene>,
    private val premiumUser: Boolean,
    private val callback: OnBackgroundSceneSelectedListener) :
            RecyclerView.Adapter<BackgroundSceneListAdapter.BackgroundSceneViewHolder>() {

    /**
     * Compared by id only, so an equal-id copy of a scene still highlights.
     */
    private var selectedScene: Scene? = null

    interface OnBackgroundSceneSelectedListener {
        fun onBackgroundSelected(
            position: Int,
            scene: Scene
        )
        fun openSubscribeActivity()
    }

    fun setSelectedScene(scene: Scene?) {
        selectedScene = scene
        // Rebinds every cell, since both the old and the new selection may need their highlight
        // changed.
        notifyDataSetChanged()
    }

    init {
        if (!premiumUser) {
            scenes.add(0, Scene()) // this will serve as the upgrade cell at the beginning of the recyclerview
        }
    }

    class BackgroundSceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivScene: ImageView = itemView.findViewById(R.id.iv_scene_sample)
        val tvTitle: TextView = itemView.findViewById(R.id.iv_scene_title)
        val container: View = itemView.findViewById(R.id.container)
        val selectedCover: View = itemView.findViewById(R.id.selected_cover)
        val selectedIcon: ImageView = itemView.findViewById(R.id.selected_icon)
        val moreScenesCover: View = itemView.findViewById(R.id.more_scenes)
        val moreScenesIcon: ImageView = itemView.findViewById(R.id.more_scenes_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundSceneViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_backgrouns_scene_selector,
                parent, false)
        return BackgroundSceneViewHolder(view)
    }

    override fun onBindViewHolder(holder: BackgroundSceneViewHolder, position: Int) {
        val scene = scenes[position]
        // Any scene with a null id is drawn as the upgrade cell; no image is loaded and the
        // selection highlight is hidden.
        if (scene.id == null) {
            holder.moreScenesCover.toVisible()
            holder.moreScenesIcon.toVisible()
            // Cancels any load still pending on a recycled holder, so an earlier scene's image
            // cannot land on this cell later.
            Picasso.get().cancelRequest(holder.ivScene)
            holder.ivScene.setImageDrawable(null)
            holder.selectedCover.toGone()
            holder.selectedIcon.toGone()
            holder.tvTitle.text = holder.tvTitle.context.getString(R.string.more_cap)
        } else {
            holder.moreScenesCover.toGone()
            holder.moreScenesIcon.toGone()
            Picasso.get()
                .load(scene.backgroundImage?.previewUrl)
                .fit()
                .centerCrop()
                .into(holder.ivScene)
            holder.tvTitle.text = scene.title
            // Here scene.id is non-null, so a null selection highlights nothing.
            if (scene.id == selectedScene?.id) {
                holder.selectedCover.toVisible()
                holder.selectedIcon.toVisible()
            } else {
                holder.selectedCover.toGone()
                holder.selectedIcon.toGone()
            }
        }
        // Captures this bind's scene and position; rebinding replaces the listener.
        holder.container.setOnClickListener {
            if (scene.id == null) { // if the user did not purchase, scene id is null
                callback.openSubscribeActivity()
            } else {
                // Example: for a non-premium user, a tap on position 3 reports index 2, the
                // scene's place in the list without the upgrade cell.
                val i = if (premiumUser) position else position - 1 // if not premium user, a upgrade cell at position 0
                callback.onBackgroundSelected(i, scene)
            }
        }
    }

    override fun getItemCount(): Int {
        return scenes.size
    }
}

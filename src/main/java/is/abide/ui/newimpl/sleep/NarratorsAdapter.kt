/*
 * Shows narrators in a RecyclerView list, each row with an image, a name and either a follow or an
 * unfollow button. ListAdapter diffs every submitted list with DIFF_ITEM_CALLBACK and rebinds only
 * the rows that changed. The adapter is given one OnClickListener, which is passed to each view
 * holder at creation and receives the narrator of any tapped row.
 */
package `is`.abide.ui.newimpl.sleep

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import `is`.abide.databinding.ListItemNarratorBinding
import `is`.abide.repository.domainmodels.narrator.Narrator
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

class NarratorsAdapter(private val onClickListener: OnClickListener) :
    ListAdapter<Narrator, NarratorsAdapter.NarratorViewHolder>(DIFF_ITEM_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NarratorViewHolder {
        return NarratorViewHolder.create(parent, onClickListener)
    }

    override fun onBindViewHolder(holder: NarratorViewHolder, position: Int) {
        val narrator = getItem(position)
        holder.bind(narrator)
    }

    class NarratorViewHolder(
        private val viewBinding: ListItemNarratorBinding,
        private val onClickListener: OnClickListener
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(narrator: Narrator) {
            viewBinding.narratorImageView.load(narrator.imageUrl)
            viewBinding.narratorTextView.text = narrator.name
            // The listener is set again on every bind, so a recycled row reports the narrator it
            // now shows rather than the one it showed before.
            viewBinding.root.setOnClickListener {
                onClickListener.onClick(narrator)
            }
            // check if following or not
            if(narrator.isFollowing == true) {
                // Reached only when isFollowing is true; false and null both take the else branch.
                // Each branch sets both buttons, so a recycled row never keeps the previous
                // narrator's state.
                viewBinding.btnFollow.visibility = View.GONE
                viewBinding.btnUnfollow.visibility = View.VISIBLE
            } else {
                viewBinding.btnFollow.visibility = View.VISIBLE
                viewBinding.btnUnfollow.visibility = View.GONE
            }
        }

        companion object {

            /**
             * Inflates with attachToRoot = false because RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup, onClickListener: OnClickListener): NarratorViewHolder {
                return NarratorViewHolder(
                    ListItemNarratorBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false
                    ), onClickListener
                )
            }
        }
    }

    interface OnClickListener {
        fun onClick(narrator: Narrator)
    }
}

/**
 * Narrators are the same when they share an href; their contents when all fields match.
 */
private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<Narrator>() {
    // Matching href lets DiffUtil treat an edited narrator as a change to the same row rather than
    // a removal plus an insert.
    override fun areItemsTheSame(oldItem: Narrator, newItem: Narrator) = oldItem.href == newItem.href

    override fun areContentsTheSame(oldItem: Narrator, newItem: Narrator) = oldItem == newItem
}

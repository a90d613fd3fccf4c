/*
 * Shows a narrator's tracks as a list of clickable tiles. ListAdapter diffs each submitted list
 * with DIFF_ITEM_CALLBACK. Each row inflates a tile binding. On bind, the track is mapped to a
 * TileUiModel, and a tap on the tile passes that track to the caller's lambda.
 */
package `is`.abide.ui.newimpl.narratordetail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ListItemNarratorTrackBinding
import `is`.abide.ui.extensions.layoutInflater

import `is`.abide.repository.domainmodels.narrator.NarratorTrack
import `is`.abide.ui.commonviews.tileview.TileUiModel

/**
 * Rows are matched by id, so a track whose other fields change is redrawn in place rather than
 * removed and re-inserted. The content check uses equals to decide whether a redraw is needed.
 */
private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<NarratorTrack>() {
    override fun areItemsTheSame(oldItem: NarratorTrack, newItem: NarratorTrack): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NarratorTrack, newItem: NarratorTrack): Boolean {
        return oldItem == newItem
    }
}

/**
 * The arguments are positional, so reordering TileUiModel's parameters would silently shift these
 * values. toInt drops any fraction of progress, so 42.9 becomes 42.
 */
private fun NarratorTrack.toUi(): TileUiModel =
    TileUiModel(
        title,
        "",
        "",
        href,
        href,
        coverImageUrl,
        kind,
        isLocked,
        isNew,
        0,
        0,
        progress.toInt(),
        false,
    )

/**
 * A narrator's tracks as tiles; a tap hands the track to [onClick].
 */
class NarratorTrackAdapter(private val onClick: (NarratorTrack) -> Unit) :
    ListAdapter<NarratorTrack, NarratorTrackAdapter.NarratorTrackViewHolder>(DIFF_ITEM_CALLBACK) {

    class NarratorTrackViewHolder(val viewBinding: ListItemNarratorTrackBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NarratorTrackViewHolder(ListItemNarratorTrackBinding.inflate(parent.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: NarratorTrackViewHolder, position: Int) {
        val track = getItem(position)
        holder.viewBinding.narratorTrackTileView.renderViewState(track.toUi())
        /**
         * The listener is set again on every bind, so a recycled view reports its current track,
         * not the one it showed before.
         */
        holder.viewBinding.narratorTrackTileView.setOnClickListener { onClick(track) }
    }
}

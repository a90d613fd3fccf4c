package `is`.abide.ui.newimpl.narratordetail

import androidx.recyclerview.widget.DiffUtil

import `is`.abide.repository.domainmodels.narrator.NarratorTrack
import `is`.abide.ui.commonviews.tileview.TileUiModel

/**
 * Rows match by id; contents are compared with equals, so any changed field of a track with the
 * same id rebinds its tile.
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
 * The href fills two slots, and progress is narrowed with toInt().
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

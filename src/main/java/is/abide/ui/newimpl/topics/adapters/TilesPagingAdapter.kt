/*
 * Feeds paged topic tiles into a RecyclerView, drawing each as a tile, a square sleep tile or a
 * narrator row with follow buttons. The constructor flags isSleep and isNarrator choose one layout
 * for the whole list. getItemViewType, onCreateViewHolder and onBindViewHolder each test those
 * flags, so the holder built and the cast made when binding come from the same values. Taps on any
 * row go to the OnClickListener, while narrator rows also report follow and unfollow through
 * onAction as TilesActions. DIFF_ITEM_CALLBACK lets paging keep rows whose href is unchanged.
 */
package `is`.abide.ui.newimpl.topics.adapters

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ListItemNarratorBinding
import `is`.abide.databinding.ListItemTileAmenBinding
import `is`.abide.databinding.ListItemTileBinding
import `is`.abide.databinding.ListItemTileSquareBinding
import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load
import `is`.abide.ui.newimpl.topics.mapper.toUi

/**
 * isNarrator is a var that is read on every view type, create and bind call, so its value at those
 * moments decides the layout.
 */
class TilesPagingAdapter(
    val onClickListener: OnClickListener,
    val isSleep: Boolean,
    var isNarrator: Boolean = false,
    val onAction: (TilesActions) -> Unit = {},
    ) : PagingDataAdapter<TopicTileItem, RecyclerView.ViewHolder>(DIFF_ITEM_CALLBACK) {
    companion object {
        const val VIEW_TYPE_TILE = 1
        const val VIEW_TYPE_NARRATOR = 2
    }

    // Every position gets the same type, with no per-item choice: VIEW_TYPE_NARRATOR when
    // isNarrator is true, otherwise VIEW_TYPE_TILE.
    override fun getItemViewType(position: Int): Int =
        if (!isNarrator) {
            VIEW_TYPE_TILE
        } else {
            VIEW_TYPE_NARRATOR
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The sleep check comes before viewType, so isSleep true with isNarrator false builds a
        // square tile even though the type is VIEW_TYPE_TILE. isSleep true with isNarrator true
        // gives a narrator row, and both false gives a regular tile.
        return if(isSleep && !isNarrator) {
            TileViewHolderSquare.create(parent, isSleep)
        } else if (VIEW_TYPE_NARRATOR == viewType) {
            NarratorViewHolder.create(parent, isSleep)
        } else {
            TileViewHolder.create(parent, isSleep)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These branches mirror onCreateViewHolder, so each cast matches the holder built there;
        // if the two drift apart the cast throws a ClassCastException. A null item, which
        // PagingDataAdapter returns for a placeholder, makes the !! throw.
        if (isSleep && !isNarrator) {
            (holder as TileViewHolderSquare).bind(getItem(position)!!, onClickListener)
        } else if (isNarrator) {
            (holder as NarratorViewHolder).bind(getItem(position)!!, onClickListener, onAction)
        } else {
            (holder as TileViewHolder).bind(getItem(position)!!, onClickListener)

        }
    }

    class TileViewHolder(
        val viewBinding: ListItemTileBinding,
        val isSleep: Boolean = false,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(model: TopicTileItem, onClickListener: OnClickListener) {
            viewBinding.tileView.renderViewState(model.toUi())
            // Sleep styling goes on after the normal render, and a tile counts as music when
            // either kind is "music" or isMusic is set.
            if (isSleep) {
                viewBinding.tileView.setSleepView(
                    model.toUi(),
                    model.kind == "music" || model.isMusic
                )
            }
            // The listener is replaced on every bind, so a recycled view reports the model it now
            // shows rather than an earlier one.
            viewBinding.tileView.setOnClickListener {
                onClickListener.onTileClick(model)
            }
        }

        companion object {
            fun create(parent: ViewGroup, isSleep: Boolean = false): RecyclerView.ViewHolder =
                TileViewHolder(
                    ListItemTileBinding.inflate(parent.layoutInflater, parent, false),
                    isSleep
                )
        }
    }

    // Binds exactly like TileViewHolder, but inflates the square layout that the adapter uses in
    // sleep mode without narrators.
    class TileViewHolderSquare(
        val viewBinding: ListItemTileSquareBinding,
        val isSleep: Boolean = false,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(model: TopicTileItem, onClickListener: OnClickListener) {
            viewBinding.tileView.renderViewState(model.toUi())
            if (isSleep) {
                viewBinding.tileView.setSleepView(
                    model.toUi(),
                    model.kind == "music" || model.isMusic
                )
            }
            viewBinding.tileView.setOnClickListener {
                onClickListener.onTileClick(model)
            }
        }

        companion object {
            fun create(parent: ViewGroup, isSleep: Boolean = false): RecyclerView.ViewHolder =
                TileViewHolderSquare(
                    ListItemTileSquareBinding.inflate(parent.layoutInflater, parent, false),
                    isSleep
                )
        }
    }


    class AmenTileViewHolder(
        val viewBinding: ListItemTileAmenBinding,
        val isSleep: Boolean = false,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(model: TopicTileItem, onClickListener: OnClickListener) {
            viewBinding.tileView.renderViewState(model.toUi())
            if (isSleep) {
                viewBinding.tileView.setSleepView(
                    model.toUi(),
                    model.kind == "music" || model.isMusic
                )
            }
            viewBinding.tileView.setOnClickListener {
                onClickListener.onTileClick(model)
            }
        }

        companion object {
            fun create(parent: ViewGroup, isSleep: Boolean = false): RecyclerView.ViewHolder =
                AmenTileViewHolder(
                    ListItemTileAmenBinding.inflate(parent.layoutInflater, parent, false),
                    isSleep
                )
        }
    }

    class NarratorViewHolder(
        private val viewBinding: ListItemNarratorBinding,
        private val isSleep: Boolean
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: TopicTileItem, onClickListener: OnClickListener, onAction: (TilesActions) -> Unit) {
            viewBinding.run {
                val narrator = item.toNarrator()
                narratorImageView.load(narrator.imageUrl)
                narratorTextView.text = narrator.name
                narratorTextViewHigh.text = narrator.name
                container.setOnClickListener {
                    onClickListener.onTileClick(item)
                }

                // Clicking swaps the buttons at once and does not change the bound item, so a
                // later rebind sets them again from narrator.isFollowing. A null followingHref is
                // sent as an empty string.
                btnUnfollow.setOnClickListener {
                    onAction(TilesActions.OnUnFollow(narrator.followingHref ?: ""))
                    btnUnfollow.visibility = View.GONE
                    btnFollow.visibility = View.VISIBLE
                }

                // Outside sleep mode the high text view replaces the plain one; in sleep mode this
                // code sets neither visibility, so the layout's own values stand.
                if (!isSleep) {
                    narratorTextView.visibility = View.GONE
                    narratorTextViewHigh.visibility = View.VISIBLE
                }

                btnFollow.setOnClickListener {
                    onAction(TilesActions.OnFollow(narrator.followingHref ?: ""))
                    btnFollow.visibility = View.GONE
                    btnUnfollow.visibility = View.VISIBLE
                }
                // A null isFollowing counts as not following, so the follow button shows.
                if (narrator.isFollowing == true) {
                    btnUnfollow.visibility = View.VISIBLE
                    btnFollow.visibility = View.GONE
                } else {
                    btnFollow.visibility = View.VISIBLE
                    btnUnfollow.visibility = View.GONE
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup, isSleep: Boolean): NarratorViewHolder = NarratorViewHolder(
                ListItemNarratorBinding.inflate(parent.layoutInflater, parent, false),
                isSleep
            )
        }
    }

    // Receives the tapped item from the click handler of every holder type the adapter builds.
    interface OnClickListener {
        fun onTileClick(model: TopicTileItem)
    }
}

/**
 * Tiles are the same when they share an href; their contents when all fields match.
 */
private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<TopicTileItem>() {
    override fun areItemsTheSame(oldItem: TopicTileItem, newItem: TopicTileItem) = oldItem.href == newItem.href

    override fun areContentsTheSame(oldItem: TopicTileItem, newItem: TopicTileItem) = oldItem == newItem
}

/*
 * Binds each track to a row inflated from the item layout, showing its title, a date and its cover
 * image. Row taps go to the listener passed in.
 */
package `is`.abide.ui.newimpl.previousmeditation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ItemPreviousMeditationBinding
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

/**
 * Earlier meditations with their picture and date; a tap hands the track to the listener.
 */
class PreviousMeditationListAdapter(
    private val items: List<GuideTrack>,
    private val listener: OnPreviousSelectedListener,
) : RecyclerView.Adapter<PreviousMeditationListAdapter.PreviousViewHolder>() {

    fun interface OnPreviousSelectedListener {
        fun onPreviousSelected(guideTrack: GuideTrack)
    }

    class PreviousViewHolder(val viewBinding: ItemPreviousMeditationBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PreviousViewHolder(ItemPreviousMeditationBinding.inflate(parent.layoutInflater, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PreviousViewHolder, position: Int) {
        val track = items[position]
        holder.viewBinding.tvMeditationName.text = track.title
        // featuredAt is preferred, falling back to publishedAt, and only the part before 'T' is
        // kept. So YYYY-MM-DDThh:mm shows as YYYY-MM-DD, a value with no 'T' shows whole, and when
        // both are null the text is empty.
        holder.viewBinding.tvDate.text = track.featuredAt?.substringBefore('T') ?: track.publishedAt?.substringBefore('T')
        holder.viewBinding.ivPrevious.load(track.coverImageUrl)
        // The click listener is set again on every bind, so a recycled row reports the track it
        // now shows.
        holder.viewBinding.container.setOnClickListener { listener.onPreviousSelected(track) }
    }
}

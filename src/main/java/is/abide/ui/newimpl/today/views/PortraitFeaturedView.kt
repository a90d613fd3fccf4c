/*
 * Hosts a horizontal RecyclerView of portrait tiles through PortraitFeaturedListAdapter and
 * forwards taps to an item listener stored on the view. The listener is read at tap time, so it
 * may be set before or after data arrives. The view-all link runs a plain lambda, and there is no
 * subtitle, image or stored view-all URL here.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import `is`.abide.databinding.PortraitFeaturedContentViewBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.adapters.PortraitFeaturedListAdapter

/**
 * A featured section: title, a horizontal row of portrait tiles and a view-all link.
 */
class PortraitFeaturedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var onItemClickListener: PortraitFeaturedListAdapter.OnClickListener? = null

    private val viewBinding = PortraitFeaturedContentViewBinding.inflate(layoutInflater, this)

    /**
     * Taps that arrive while no item listener is set are ignored by the safe call.
     */
    private val adapter = PortraitFeaturedListAdapter { onItemClickListener?.onFeaturedContentClick(it) }

    init {
        viewBinding.portraitFeaturedRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.portraitFeaturedRecyclerView.adapter = adapter
    }

    fun renderViewState(items: List<TodaySectionItem.PortraitFeaturedContent>) {
        adapter.submitList(items)
    }

    fun setSectionTitle(title: String) {
        viewBinding.titleTextView.text = title
    }

    fun setOnItemClickListener(listener: PortraitFeaturedListAdapter.OnClickListener) {
        onItemClickListener = listener
    }

    /**
     * Each call replaces the previous view-all handler on the link.
     */
    fun setOnViewAllClickListener(listener: () -> Unit) {
        viewBinding.tvViewAll.setOnClickListener { listener() }
    }
}

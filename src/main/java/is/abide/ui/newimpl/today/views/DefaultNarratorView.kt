/*
 * Hosts a narrator's header and a horizontal RecyclerView of portrait items fed through
 * PortraitFeaturedListAdapter. Item taps go through the adapter's lambda to whatever item listener
 * is set when the tap happens, so that listener may be set before or after items are submitted.
 * The view-all link reads the stored URL only when tapped, so setViewAllClick and
 * setOnViewAllClickListener can be called in either order.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import `is`.abide.databinding.DefaultNarratorSectionBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load
import `is`.abide.ui.newimpl.today.adapters.PortraitFeaturedListAdapter

/**
 * One narrator's section: picture, title, subtitle, a row of their content and a view-all link
 * that reports the narrator's view-all link.
 */
class DefaultNarratorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnViewAllClickListener {
        fun onViewAllClick(viewAllUrl: String?)
    }

    /**
     * Last value given to setViewAllClick. It is read on each tap, not captured when the listener
     * is set.
     */
    private var viewAllUrl: String? = null
    private var onItemClickListener: PortraitFeaturedListAdapter.OnClickListener? = null

    private val viewBinding = DefaultNarratorSectionBinding.inflate(layoutInflater, this)

    /**
     * The lambda looks up onItemClickListener on every tap. With no listener set, the safe call
     * makes the tap do nothing.
     */
    private val adapter = PortraitFeaturedListAdapter { onItemClickListener?.onFeaturedContentClick(it) }

    init {
        viewBinding.rvPortraitContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvPortraitContent.adapter = adapter
    }

    fun setSectionTitle(title: String) {
        viewBinding.titleTextView.text = title
    }

    fun setSectionSubTitle(subTitle: String) {
        viewBinding.sectionName.text = subTitle
    }

    fun renderViewState(items: List<TodaySectionItem.PortraitFeaturedContent>) {
        adapter.submitList(items)
    }

    fun setNarratorImage(url: String?) {
        viewBinding.narratorImageView.load(url)
    }

    fun setViewAllClick(url: String?) {
        viewAllUrl = url
        // Null and empty both hide the link, so a section without a URL offers no view-all tap. A
        // non-empty value shows it.
        viewBinding.tvViewAll.isVisible = !url.isNullOrEmpty()
    }

    fun setOnViewAllClickListener(listener: OnViewAllClickListener) {
        viewBinding.tvViewAll.setOnClickListener { listener.onViewAllClick(viewAllUrl) }
    }

    /**
     * Only stores the listener. Because the adapter lambda reads it at tap time, a later call
     * redirects taps on rows that are already bound.
     */
    fun setOnItemCLickListener(listener: PortraitFeaturedListAdapter.OnClickListener) {
        onItemClickListener = listener
    }
}

/*
 * Shows devotional tiles in a horizontal RecyclerView through PortraitDevotionalListAdapter and
 * forwards a tile tap to the OnClickListener stored on this view. That listener is read when the
 * tap happens, so it may be set at any time. The view-all link takes a plain lambda and can be
 * disabled without being hidden.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import `is`.abide.databinding.DevotionalContentViewBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.adapters.PortraitDevotionalListAdapter

/**
 * A devotional section: title, subtitle, a horizontal row of devotional tiles and a view-all link.
 */
class DevotionalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnClickListener {
        fun onClick(track: TodaySectionItem.DevotionalContent)
    }

    private var onClickListener: OnClickListener? = null

    private val viewBinding = DevotionalContentViewBinding.inflate(layoutInflater, this)

    /**
     * Taps that arrive before setOnClickListener has been called are dropped by the safe call.
     */
    private val adapter = PortraitDevotionalListAdapter { onClickListener?.onClick(it) }

    init {
        viewBinding.portraitFeaturedRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.portraitFeaturedRecyclerView.adapter = adapter
    }

    fun renderViewState(items: List<TodaySectionItem.DevotionalContent>) {
        adapter.submitList(items)
    }

    fun setSectionTitle(title: String) {
        viewBinding.titleTextView.text = title
    }

    fun setSectionSubTitle(subTitle: String) {
        viewBinding.subTitle.text = subTitle
    }

    /**
     * Differs from View.setOnClickListener by parameter type. It feeds only tile taps and leaves
     * this view's own click handling alone.
     */
    fun setOnClickListener(listener: OnClickListener) {
        onClickListener = listener
    }

    fun setOnViewAllClickListener(listener: () -> Unit) {
        viewBinding.tvViewAll.setOnClickListener { listener() }
    }

    /**
     * A disabled view ignores taps, so the view-all lambda is not called while enabled is false.
     * Visibility is unchanged.
     */
    fun setViewAllButtonEnable(enabled: Boolean) {
        viewBinding.tvViewAll.isEnabled = enabled
    }
}

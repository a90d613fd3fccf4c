/*
 * Hosts a horizontal RecyclerView whose adapter is built once with a listener that forwards each
 * card's clicks to two optional callbacks. renderViewState hands the list to the adapter. The two
 * setters only replace a callback, so they may be called before or after items are shown.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import `is`.abide.databinding.ViewCarrouselContentBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.adapters.CarrouselListAdapter

/**
 * A horizontal row of carrousel cards.
 */
class CarrouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Fun interfaces, so Kotlin callers can pass lambdas to the setters.
     */
    fun interface OnViewAllCarrouselClick {
        fun onViewAllClick(viewAllUrl: String, viewAllStyle: String, viewAllTitle: String)
    }

    fun interface OnCarrouselClickListener {
        fun onCarrouselClick(content: TodaySectionItem.CarrouselContent)
    }

    /**
     * Null until set; clicks before then are dropped by the safe calls in the forwarding listener.
     */
    private var onViewAllClick: OnViewAllCarrouselClick? = null
    private var onCarrouselClick: OnCarrouselClickListener? = null

    private val viewBinding = ViewCarrouselContentBinding.inflate(layoutInflater, this)

    private val adapter = CarrouselListAdapter(object : CarrouselFullLandscapeView.OnClickListener {
        override fun onCarrouselClick(item: TodaySectionItem.CarrouselContent) {
            onCarrouselClick?.onCarrouselClick(item)
        }

        override fun onViewAllClick(viewAllUrl: String, viewAllStyle: String, viewAllTitle: String) {
            onViewAllClick?.onViewAllClick(viewAllUrl, viewAllStyle, viewAllTitle)
        }
    })

    init {
        // Set up in init, so the row is ready before the first renderViewState.
        viewBinding.rvCarrousel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvCarrousel.adapter = adapter
    }

    fun renderViewState(items: List<TodaySectionItem.CarrouselContent>) {
        adapter.submitList(items)
    }

    fun setOnViewAllCarrouselClick(listener: OnViewAllCarrouselClick) {
        onViewAllClick = listener
    }

    fun setOnCarrouselClickListener(listener: OnCarrouselClickListener) {
        onCarrouselClick = listener
    }
}

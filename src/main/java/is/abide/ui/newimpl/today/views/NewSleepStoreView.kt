package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import `is`.abide.R

/**
 * The bedtime story card: a landscape card on the sleep layout whose view-all link opens
 * the sleep stories.
 */
class NewSleepStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LandscapeCardView(context, attrs, R.layout.view_today_full_landscape_sleep) {

    interface OnClickListener {
        fun onViewAllClick()
        fun onPlayClick()
    }

    fun setOnClickListener(listener: OnClickListener) {
        setOnPlayClick(listener::onPlayClick)
        viewBinding.tvViewAll.setOnClickListener { listener.onViewAllClick() }
    }
}

/*
 * Builds the header row of the today list. The music, donate, premium, streaks, notification,
 * search and title controls each forward a tap to their own listener interface. All wiring happens
 * once in init from constructor arguments, because the holder has no bind method, so a header
 * keeps the premium state it was created with. create inflates the binding and passes the
 * listeners through. showTooltip can later float a short hint under the music icon.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.R
import `is`.abide.databinding.ListItemTodayHeaderBinding
import `is`.abide.ui.extensions.layoutInflater
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

class TodayHeaderViewHolder(
    val viewBinding: ListItemTodayHeaderBinding,
    private val onClickListener: OnClickListener,
    private val onBackgroundMusicListener: OnBackgroundMusicListener,
    private val onDonateClickListener: OnDonateClickListener,
    private val onDebugClickListener: OnDebugClickListener,
    private val onOpenStreaksListener: OnOpenStreaksListener,
    private val onOpenNotificationListener: OnOpenNotificationListener,
    private val onOpenSearchListener: OnOpenSearchListener,
    isPremium: Boolean,
    private val showMusicIndicator: Boolean,
    private val showNotificationIndicator: Boolean
) : RecyclerView.ViewHolder(viewBinding.root) {


    /**
     * Handlers are registered once, at construction; using different listeners later needs a new
     * holder.
     */
    init {
        viewBinding.listItemTodayMusicIcon.setOnClickListener {
            onBackgroundMusicListener.onBackgroundMusicClick()
        }

        viewBinding.listItemDonation.setOnClickListener {
            onDonateClickListener.onDonateButtonClick()
        }

        // Tapping the title label triggers the debug callback.
        viewBinding.listItemTodayTitleLabel.setOnClickListener {
            onDebugClickListener.onDebugButtonClick()
        }

        // The accessibility descriptions are fixed English strings rather than resources, so they
        // are not localized.
        viewBinding.listItemTodayMusicIcon.contentDescription = "Manage background music"
        viewBinding.listItemDonation.contentDescription = "Donate"

        viewBinding.streaksSection.setOnClickListener {
            onOpenStreaksListener.onOpenStreaksClick()
        }

        viewBinding.notificationSection.setOnClickListener {
            onOpenNotificationListener.onOpenNotificationClick()
        }

        viewBinding.searchSection.setOnClickListener {
            onOpenSearchListener.onOpenSearchListener()
        }
    }

    /**
     * Each interface carries one callback, so the hosting screen can supply a separate handler for
     * each control.
     */
    fun interface OnClickListener {
        fun onGiftBoxClick()
    }

    fun interface OnOpenSearchListener {
        fun onOpenSearchListener()
    }

    fun interface OnOpenNotificationListener {
        fun onOpenNotificationClick()
    }

    fun interface OnOpenStreaksListener {
        fun onOpenStreaksClick()

    }

    fun interface OnBackgroundMusicListener {
        fun onBackgroundMusicClick()
    }

    fun interface OnDonateClickListener {
        fun onDonateButtonClick()
    }

    fun interface OnGoPremiumListener {
        fun onGoPremiumListener()
    }

    fun interface OnDebugClickListener {
        fun onDebugButtonClick()
    }

    /**
     * Shows a non-blocking hint anchored to the music icon. Any exception from building or showing
     * the tooltip is logged under the tag error and does not propagate to the caller.
     */
    fun showTooltip() {
        try {
            val anchor = viewBinding.listItemTodayMusicIcon
            val builder = Tooltip.Builder(viewBinding.root.context)

            // The anchor call offsets the hint by 100 on the x axis and follows the icon. No
            // overlay, arrow or floating animation is drawn. The hint closes after 5000 ms or on a
            // touch outside it, and it consumes that touch.
            val tooltip = builder.anchor(anchor, 100, 0, true).text("Background music").overlay(false)
                .arrow(false).styleId(R.style.ToolTipAltStyle).floatingAnimation(null)
                .showDuration(5000).closePolicy(ClosePolicy.TOUCH_OUTSIDE_CONSUME).create()

            // BOTTOM places the hint below the music icon.
            tooltip?.show(anchor, Tooltip.Gravity.BOTTOM, false)
        } catch (e: Exception) {
            Log.e("error", e.message.toString())
        }
    }

    companion object {
        /**
         * create takes the notification listener before the streaks listener, the reverse of the
         * constructor's order, and swaps them back when building the holder.
         */
        fun create(
            parent: ViewGroup,
            onClickListener: OnClickListener,
            onBackgroundMusicListener: OnBackgroundMusicListener,
            onDonateClickListener: OnDonateClickListener,
            onDebugClickListener: OnDebugClickListener,
            onOpenNotificationListener: OnOpenNotificationListener,
            onOpenStreaks: OnOpenStreaksListener,
            onOpenSearchListener: OnOpenSearchListener,
            hasAccount: Boolean,
            isPremium: Boolean,
            showMusicIndicator: Boolean,
            showNotificationIndicator: Boolean
        ): TodayHeaderViewHolder {

            val viewBiding =
                ListItemTodayHeaderBinding.inflate(parent.layoutInflater, parent, false)
            return TodayHeaderViewHolder(
                viewBiding,
                onClickListener,
                onBackgroundMusicListener,
                onDonateClickListener,
                onDebugClickListener,
                onOpenStreaks,
                onOpenNotificationListener,
                onOpenSearchListener,
                isPremium,
                showMusicIndicator,
                showNotificationIndicator
            )
        }
    }
}

/*
 * Drives the Today header list in a RecyclerView from a list of TodayHeaderResponse items plus
 * preference flags kept in mutable fields. The setters replace parts of that state and then call
 * notifyDataSetChanged, so every visible row is bound again. The seven listeners and four flags
 * are handed to each view holder when it is created. On every bind, onBindViewHolder reads the
 * title, streak data and indicator flags.
 */
package `is`.abide.ui.newimpl.today.adapters

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.R
import `is`.abide.repository.api.model.Streaks
import `is`.abide.repository.api.model.TodayHeaderResponse
import `is`.abide.ui.newimpl.today.viewholders.TodayHeaderViewHolder
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TodayHeaderAdapter(
    private val onClickListener: TodayHeaderViewHolder.OnClickListener,
    private val onBackgroundMusicListener: TodayHeaderViewHolder.OnBackgroundMusicListener,
    private val onDonateClickListener: TodayHeaderViewHolder.OnDonateClickListener,
    private val onDebugClickListener: TodayHeaderViewHolder.OnDebugClickListener,
    private val onOpenStreaksListener: TodayHeaderViewHolder.OnOpenStreaksListener,
    private val onOpenNotificationListener: TodayHeaderViewHolder.OnOpenNotificationListener,
    private val onOpenSearchListener: TodayHeaderViewHolder.OnOpenSearchListener,
    private var hasAccount: Boolean = false,
    private var isPremium: Boolean = false,
    private var showTooltips: Boolean? = false,
    private var showNewMusicIndicator: Boolean = false,
    private var showNotificationIndicator: Boolean = false,
    var items: List<TodayHeaderResponse>,
) : RecyclerView.Adapter<TodayHeaderViewHolder>() {

    fun setPreferences(
        hasAccount: Boolean,
        isPremium: Boolean?,
        showNewMusicIndicator: Boolean,
        showNotificationIndicator: Boolean,
    ) {
        this.hasAccount = hasAccount
        // A null premium state is stored as false, so the field never holds null.
        this.isPremium = isPremium ?: false
        this.showNewMusicIndicator = showNewMusicIndicator
        this.showNotificationIndicator = showNotificationIndicator
        // A full data-set change rebinds every row, which is how new indicator flags reach rows
        // already on screen.
        notifyDataSetChanged()
    }

    fun setTitle(newitems: List<TodayHeaderResponse>) {
        items = newitems
        notifyDataSetChanged()
    }

    /**
     * The streaks are written onto the first item in place, and items becomes a one-element list
     * holding it, so any later items are dropped. On an empty list, items stays as it was but the
     * adapter still notifies.
     */
    fun setStreaksValue(streaks: Streaks){
        val response = items.firstOrNull()
        response?.streaks = streaks
        response?.let {
            items = listOf(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Only a value of true shows tooltips; null and false both skip them. The callback runs after
     * the rebind has been requested.
     */
    fun onCheckTooltips(showTooltips: Boolean?,onChangePreferences: () -> Unit){
        this.showTooltips = showTooltips
        notifyDataSetChanged()
        onChangePreferences()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayHeaderViewHolder {
        // The flag values passed here are those current when this particular holder is created,
        // not when it is later bound.
        return TodayHeaderViewHolder.create(
            parent,
            onClickListener,
            onBackgroundMusicListener,
            onDonateClickListener,
            onDebugClickListener,
            onOpenNotificationListener,
            onOpenStreaksListener,
            onOpenSearchListener,
            hasAccount,
            isPremium,
            showNewMusicIndicator,
            showNotificationIndicator,
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TodayHeaderViewHolder, position: Int) {
        if (showTooltips == true) {
            // post queues showTooltip on the view's message queue, so it runs after this bind
            // returns rather than during it.
            holder.itemView.post {
                holder.showTooltip()
            }
        }

        // The donation row is hidden on every bind, whatever the item holds.
        holder.viewBinding.listItemDonation.isGone = true
        holder.viewBinding.listItemTodayTitleLabel.text = items[position].title
        holder.viewBinding.listItemTodayStreaks.isVisible = true

        // The count is visible only when streaks exist and currentStreak is non-zero. A null
        // currentStreak counts as 0, so null streaks, a currentStreak of 0 and a null
        // currentStreak all hide it.
        if (items[position].streaks != null){
            val intValue = items[position].streaks?.currentStreak ?: 0
            if (intValue != 0 ){
                holder.viewBinding.listItemStreaksCount.isVisible = true
            }else{
                holder.viewBinding.listItemStreaksCount.isVisible = false
            }
        }else {
            holder.viewBinding.listItemStreaksCount.isVisible = false
        }

        // The text is set even when the count is hidden, falling back to "0" when either streaks
        // or currentStreak is null.
        holder.viewBinding.listItemStreaksCount.text = items[position].streaks?.currentStreak?.toString() ?: "0"
        // The filled icon is set only when the last entry in dates equals today's date. A null or
        // empty dates list yields null, which never matches the formatted string.
        if (items[position].streaks?.dates?.lastOrNull() == getCurrentDate()){
            holder.viewBinding.listItemTodayStreaks.setImageResource(R.drawable.ic_streak_fill)
        }

        holder.viewBinding.listItemNewMusicIndicator.isVisible = showNewMusicIndicator

        holder.viewBinding.notificationIndicator.isVisible = showNotificationIndicator
    }

    /**
     * LocalDate.now() uses the device's default time zone, and the pattern gives zero-padded
     * year-month-day, the form compared against the streak dates.
     */
    private fun getCurrentDate(): String {
        val currentDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return currentDate.format(formatter)
    }
}

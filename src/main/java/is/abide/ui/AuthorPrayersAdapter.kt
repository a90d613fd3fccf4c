/*
 * Turns a list of prayers into tappable rows that each open the player. The adapter reads the list
 * it was given on every count and bind, so changes made to that list show only after the adapter
 * is notified.
 */
package `is`.abide.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.R
import `is`.abide.api.model.Prayer
import `is`.abide.player.PlayerActivity
import `is`.abide.utils.AmplitudeLogger

/**
 * The author screen's prayers, one row each (list_item_prayer_simple) with its title; a tap plays it. The screen
 * refills the list it hands over and redraws.
 */
class AuthorPrayersAdapter(private val prayers: List<Prayer>) : RecyclerView.Adapter<AuthorPrayersAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so binding a reused row only sets its text.
         */
        val title: TextView = view.findViewById(R.id.list_item_prayer_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_prayer_simple, parent, false))

    override fun getItemCount(): Int = prayers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prayer = prayers[position]
        holder.title.text = prayer.title
        // The listener is replaced on every bind, so a recycled row plays the prayer now at its
        // position, not the one it first showed.
        holder.itemView.setOnClickListener {
            it.context.startActivity(PlayerActivity.getIntent(it.context, 0, prayer.href, false, "", "",
                AmplitudeLogger.EventLocation.AUTHOR_DETAIL_SCREEN_CELL))
        }
    }
}

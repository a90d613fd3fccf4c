/*
 * Binds a list of quick-help topics, given at construction, into rows of icon and title, and
 * reports the tapped row's Topic to OnTopicSelectedListener. A null list yields an empty adapter.
 * The list cannot be replaced, so showing other topics means building a new adapter.
 */
package `is`.abide.ui.newimpl.today.quickhelp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import `is`.abide.R
import `is`.abide.repository.api.model.Topic
import `is`.abide.ui.newimpl.guides.OnTopicSelectedListener

class QuickHelpAdapter(
    private val mItems: List<Topic>?,
    private val callback: OnTopicSelectedListener,
) : RecyclerView.Adapter<QuickHelpAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_quick_help_row, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(var mItemView: View) : RecyclerView.ViewHolder(mItemView) {
        val iconImageView: ImageView = mItemView.findViewById(R.id.image_view_icon)
        val topicTitle: TextView = mItemView.findViewById(R.id.text_view_topic_title)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val topic = mItems?.get(position)

        // A tap on a row whose topic is null does nothing, so the callback never receives null.
        holder.mItemView.setOnClickListener { topic?.let { callback.onTopicSelected(it) } }

        // The icon is loaded at its own size, without fit or crop, unlike the recent-guide images.
        Picasso.get()
            .load(topic?.iconImageUrl)
            .into(holder.iconImageView)

        holder.topicTitle.text = topic?.title
    }

    override fun getItemCount(): Int = mItems?.size ?: 0
}

/*
 * Shows a list of topic sections, each drawn by a view holder chosen for that section.
 * getItemViewType asks TopicViewHolderIdProvider for an id, TopicViewHolderFactory builds a holder
 * from that id, and binding hands the section to the holder. The provider and the factory must
 * therefore agree on ids.
 */
package `is`.abide.ui.newimpl.topics.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import `is`.abide.ui.newimpl.topics.models.TopicSectionUiModel
import `is`.abide.ui.newimpl.topics.viewholders.TopicSectionViewHolder
import `is`.abide.ui.newimpl.topics.viewholders.TopicViewHolderFactory
import `is`.abide.ui.newimpl.topics.viewholders.TopicViewHolderIdProvider

class TopicSectionsAdapter : ListAdapter<TopicSectionUiModel, TopicSectionViewHolder>(DIFF_ITEM_CALLBACK) {
    override fun getItemViewType(position: Int): Int = TopicViewHolderIdProvider.viewHolderId(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicSectionViewHolder =
        TopicViewHolderFactory.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: TopicSectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

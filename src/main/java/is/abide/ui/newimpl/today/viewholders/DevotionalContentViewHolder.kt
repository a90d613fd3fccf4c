/*
 * Binds a devotional Today section. bind fills the devotional view's title, subtitle and item
 * list, sends item taps to openDevotional and view-all taps to onViewMoreDevotional, and enables
 * the view-all button only when the section has a view-all URL.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemDevotionalContentBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel
import `is`.abide.ui.newimpl.today.views.DevotionalView

class DevotionalContentViewHolder(
    private val viewBinding: ListItemDevotionalContentBinding
) : TodaySectionViewHolder(viewBinding.root) {

    override fun bind(model: TodaySectionUiModel) {
        require(model is TodaySectionUiModel.DevotionalContent)
        viewBinding.devotional.setSectionTitle(model.section.sectionTitle ?: "")
        // A null item list is rendered as an empty list, and a null title or subtitle is passed as
        // an empty string.
        viewBinding.devotional.renderViewState(model.section.sectionItems ?: emptyList())
        viewBinding.devotional.setSectionSubTitle(model.section.sectionSubTitle ?: "")
        viewBinding.devotional.setOnClickListener(DevotionalView.OnClickListener { track ->
            model.onClickListener.openDevotional(track, model.section.sectionName ?: "", model.section.sectionTitle ?: "", model.section.viewAllUrl)
        })
        viewBinding.devotional.setOnViewAllClickListener {
            model.onClickListener.onViewMoreDevotional(model.section.sectionName ?: "", model.section.viewAllUrl, model.section.sectionTitle, model.section.viewAllStyle)
        }
        // For example, a viewAllUrl of null or "" gives false and any other string gives true. The
        // view-all listener above is set in both cases.
        viewBinding.devotional.setViewAllButtonEnable(!model.section.viewAllUrl.isNullOrEmpty())
    }

    companion object {
        val ID = R.layout.list_item_devotional_content
        fun create(parent: ViewGroup): DevotionalContentViewHolder {
            val binding = ListItemDevotionalContentBinding.inflate(parent.layoutInflater, parent, false)
            return DevotionalContentViewHolder(binding)
        }
    }
}

/*
 * Binds a quick-help section model to a layout with a title label and a buttons view. Each button
 * selection goes to the model's click listener together with the section name. The companion
 * object inflates the binding and exposes a layout resource id.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.View
import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemQuickHelpButtonsBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel

class QuickHelpViewHolder(
    private val viewBiding: ListItemQuickHelpButtonsBinding
) :
    TodaySectionViewHolder(viewBiding.root) {
    override fun bind(model: TodaySectionUiModel) {

        // Any other model subtype fails here with IllegalArgumentException, and the check
        // smart-casts the model so its section fields can be read below.
        require(model is TodaySectionUiModel.QuickHelpButtons)

        with(viewBiding) {
            titleTextView.text = model.section.sectionTitle ?: ""
            // A null or blank title hides the label entirely, so no empty gap is left above the
            // buttons.
            titleTextView.visibility = if (model.section.sectionTitle.isNullOrBlank()) View.GONE else View.VISIBLE

            quickHelpButtonsView.renderViewState(
                model.section.sectionItems
            )
            quickHelpButtonsView.setOnTopicSelectionListener { item ->
                model.onClickListener.onQuickHelpClick(item, model.section.sectionName ?:"")
            }
        }
    }

    companion object {
        val ID = R.layout.list_item_quick_help_buttons

        fun create(parent: ViewGroup): QuickHelpViewHolder {
            val viewBinding = ListItemQuickHelpButtonsBinding.inflate(parent.layoutInflater, parent, false)
            return QuickHelpViewHolder(viewBinding)
        }
    }
}

/*
 * Binds the Journal case of the section model to the journal card. The title falls back to empty
 * text when the section has none, and a tap anywhere on the card calls onOpenJournal. Any other
 * case makes require throw.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemJournalBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel

/**
 * The journal card: the section title, and a tap that opens the journal.
 */
class JournalViewHolder(
    private val viewBinding: ListItemJournalBinding
) : TodaySectionViewHolder(viewBinding.root) {

    override fun bind(model: TodaySectionUiModel) {
        require(model is TodaySectionUiModel.Journal)
        viewBinding.cardTitle.text = model.section.sectionTitle ?: ""
        viewBinding.root.setOnClickListener { model.onClickListener.onOpenJournal() }
    }

    companion object {
        val ID = R.layout.list_item_journal
        fun create(parent: ViewGroup): JournalViewHolder =
            JournalViewHolder(ListItemJournalBinding.inflate(parent.layoutInflater, parent, false))
    }
}

/*
 * Binds a replaceable list of scholarship requests into TestimonialListAdapter's view holder,
 * inflated from the testimonial-and-help layout. setItems swaps the list and redraws everything,
 * and onBindViewHolder fills one card and routes help-button clicks to the listener.
 */
package `is`.abide.ui.newimpl.community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.R
import `is`.abide.repository.api.model.Scholarship
import `is`.abide.utils.DateUtils
import java.util.Locale

/**
 * Scholarship requests in the testimonial card. An unsponsored request offers the help button,
 * which reports the request and its position; a sponsored one shows that it was helped.
 */
class ScholarshipListAdapter(
    private var scholarships: List<Scholarship>,
    private val listener: OnHelpSelectedListener
) : RecyclerView.Adapter<TestimonialListAdapter.TestimonialViewHolder>() {

    private val dateUtils = DateUtils()

    interface OnHelpSelectedListener {
        fun onHelpSelected(position: Int, scholarship: Scholarship)
    }

    fun setItems(list: List<Scholarship>) {
        scholarships = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TestimonialListAdapter.TestimonialViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_testimonial_and_help, parent, false)
        )

    override fun onBindViewHolder(holder: TestimonialListAdapter.TestimonialViewHolder, position: Int) {
        val scholarship = scholarships[position]
        // A null author name becomes empty, so the initial is empty too; a name of "river" would
        // show "R".
        val name = scholarship.authorName ?: ""
        holder.tvInitial.text = name.take(1).uppercase(Locale.getDefault())
        holder.tvName.text = name
        // With no creation date, the date text is left empty.
        holder.tvDate.text = scholarship.createdAt?.let { dateUtils.formatDateWithTime(it) } ?: ""
        holder.tvTestimonial.text = scholarship.message
        // A null sponsored flag counts as not sponsored, so the help button shows.
        val sponsored = scholarship.sponsored == true
        holder.btnHelp.visibility = if (sponsored) View.GONE else View.VISIBLE
        holder.itemView.findViewById<View>(R.id.tv_helped).visibility = if (sponsored) View.VISIBLE else View.GONE
        // The position is read at click time and can be RecyclerView.NO_POSITION once the item has
        // left the adapter, while the scholarship is the one bound here.
        holder.btnHelp.setOnClickListener { listener.onHelpSelected(holder.bindingAdapterPosition, scholarship) }
    }

    override fun getItemCount(): Int = scholarships.size
}

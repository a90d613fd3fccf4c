/*
 * Binds testimonials to rows showing the author's initial, name, formatted creation date and
 * message, using an item layout shared with the help list. Callers append pages with addItems and
 * reset with clear, and both redraw the whole list with notifyDataSetChanged.
 */
package `is`.abide.ui.newimpl.community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.R
import `is`.abide.repository.api.model.Testimonial
import `is`.abide.utils.DateUtils
import java.util.Locale

class TestimonialListAdapter(private var testimonials: MutableList<Testimonial>) :
    RecyclerView.Adapter<TestimonialListAdapter.TestimonialViewHolder>() {
    /**
     * One formatter instance is reused for every bound row.
     */
    private val dateUtils = DateUtils()

    fun addItems(list: List<Testimonial>) {
        // Items are appended to the list currently held, which is the caller's own list until
        // clear replaces it with a new one.
        testimonials.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        // The reference is replaced rather than cleared in place, so the list passed to the
        // constructor keeps its items.
        testimonials = arrayListOf()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestimonialViewHolder {
        return TestimonialViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_testimonial_and_help,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TestimonialViewHolder, position: Int) {
        val testimonial = testimonials[position]
        // authorName must not be empty, since first() throws on an empty string; for example,
        // "zed" gives the initial "Z".
        holder.tvInitial.text =
            testimonial.authorName.first().toString().uppercase(Locale.getDefault())
        holder.tvName.text = testimonial.authorName
        // The date text is cleared when createdAt is null, so a recycled holder does not keep the
        // previous item's date.
        if (testimonial.createdAt != null) {
            holder.tvDate.text = dateUtils.formatDateWithTime(testimonial.createdAt!!)
        } else {
            holder.tvDate.text = ""
        }
        holder.tvTestimonial.text = testimonial.message
    }

    override fun getItemCount(): Int = testimonials.size

    class TestimonialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_testimonial_name)
        val tvDate: TextView = itemView.findViewById(R.id.tv_testimonial_date)
        val tvTestimonial: TextView = itemView.findViewById(R.id.tv_testimonial_text)
        val btnHelp: Button = itemView.findViewById(R.id.btn_help)
        val tvInitial: TextView = itemView.findViewById(R.id.tv_initial)
    }
}

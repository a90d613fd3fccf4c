/*
 * Shows a paged list of testimonials from the activity-scoped CommunityViewModel, with an input
 * row for posting a new one. onViewCreated builds the list first, then observes the testimonials
 * and error LiveData, and only then requests the first page. Both observers hide the progress bar
 * and stop the pull-to-refresh spinner, but only the testimonials observer appends items. More
 * pages load when scrolling reaches the bottom, while pull-to-refresh or a successful post clears
 * the adapter and reloads from the start.
 */
package `is`.abide.ui.newimpl.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.FragmentTestimonialsBinding
import `is`.abide.repository.api.model.Testimonial
import `is`.abide.ui.newimpl.util.toGone
import `is`.abide.ui.newimpl.util.toVisible

@AndroidEntryPoint
class TestimonialsFragment : Hilt_TestimonialsFragment() {

    // View binding
    private lateinit var viewBinding: FragmentTestimonialsBinding

    // View models
    private val communityViewModel: CommunityViewModel by activityViewModels()

    // List view helpers
    private lateinit var listAdapter: TestimonialListAdapter

    private lateinit var listDecorator: TestimonialItemDecorator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentTestimonialsBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        communityViewModel.testimonials.observe(viewLifecycleOwner) { testimonials ->
            viewBinding.pbTestimonials.toGone()
            viewBinding.strTestimonials.isRefreshing = false
            // Each delivery is appended to what the adapter already holds, so a reload from the
            // start must clear the adapter first.
            setTestimonials(testimonials)
        }

        // On error the progress bar is hidden and the pull-to-refresh indicator is stopped.
        communityViewModel.testimonialsError.observe(viewLifecycleOwner) {
            viewBinding.pbTestimonials.toGone()
            viewBinding.strTestimonials.isRefreshing = false
        }

        // Click listeners
        viewBinding.etTestimonial.setOnClickListener {
            openNewTestimonialActivity()
        }

        // The adapter is emptied on refresh so the reloaded first page is not appended after the
        // old items.
        viewBinding.strTestimonials.setOnRefreshListener {
            communityViewModel.getTestimonials()
            listAdapter.clear()
        }

        // Runs on every view creation, and each new view gets a new empty adapter from initViews.
        communityViewModel.getTestimonials()
    }

    private fun initViews() {
        // Set the user's name
        viewBinding.tvName.text = communityViewModel.getUserName()

        // Set up recycler view
        viewBinding.rvTestimonials.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding.rvTestimonials.layoutManager = layoutManager

        // The sides dimension is passed as both the first and the third argument.
        listDecorator = TestimonialItemDecorator(
            resources.getDimensionPixelSize(R.dimen.testimonial_item_margin_sides),
            resources.getDimensionPixelSize(R.dimen.testimonial_item_margin_top),
            resources.getDimensionPixelSize(R.dimen.testimonial_item_margin_sides),
            resources.getDimensionPixelSize(R.dimen.testimonial_item_margin_bottom),
            0
        )
        viewBinding.rvTestimonials.addItemDecoration(listDecorator)

        listAdapter = TestimonialListAdapter(mutableListOf())
        viewBinding.rvTestimonials.adapter = listAdapter

        // Load the next page once the bottom of the content is reached while scrolling down
        viewBinding.nsvCommunity.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, oldScrollY ->
            if (scrollView.getChildAt(scrollView.childCount - 1) != null) {
                // Fires only when scrolling down and within the last viewport of content. For
                // example, with a child 3000px tall in a 1000px scroll view, any downward scroll
                // to scrollY 2000 or more requests the next page.
                if (scrollY >= scrollView.getChildAt(scrollView.childCount - 1).measuredHeight - scrollView.measuredHeight && scrollY > oldScrollY) {
                    communityViewModel.getNextTestimonials()
                }
            }
        })

        // Called last in setup, after the name has been set, and again after a successful post.
        showInputField()
    }

    private fun setTestimonials(testimonialList: List<Testimonial>) {
        listAdapter.addItems(testimonialList)
        // Called after the append so the decorator gets the adapter's new total, not just the size
        // of this batch.
        listDecorator.setCount(listAdapter.itemCount)
    }

    private fun openNewTestimonialActivity() {
        // The result is handled in onActivityResult, matched by REQUEST_CODE_NEW_TESTIMONIAL.
        startActivityForResult(
            communityViewModel.getCreateTestimonialIntent(),
            REQUEST_CODE_NEW_TESTIMONIAL
        )
    }

    private fun showInputField() {
        if (communityViewModel.canPostTestimonial()) {
            viewBinding.tvName.toVisible()
            viewBinding.etTestimonial.toVisible()
        } else {
            viewBinding.tvName.toGone()
            viewBinding.etTestimonial.toGone()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_NEW_TESTIMONIAL -> {
                // If a testimonial was posted we want to refresh the list
                if (resultCode == Activity.RESULT_OK) {
                    // Clears before reloading because the observer appends. The input row is
                    // re-checked because a successful post may change whether canPostTestimonial
                    // still holds.
                    listAdapter.clear()
                    communityViewModel.getTestimonials()
                    showInputField()
                }
            }
        }
    }

    companion object {
        /**
         * Only tells this fragment's own result apart in onActivityResult.
         */
        private const val REQUEST_CODE_NEW_TESTIMONIAL = 123

        fun getInstance() = TestimonialsFragment()
    }
}

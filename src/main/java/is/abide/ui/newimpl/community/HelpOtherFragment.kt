/*
 * Shows a paged, pull-to-refresh list of scholarships from CommunityViewModel and opens screens to
 * ask for a scholarship or to sponsor one. Observers registered in onViewCreated pass each list,
 * loading flag and error from the view model to the views. The scroll, click and refresh listeners
 * set up in initViews send requests back to the view model. Both launched screens report back
 * through onActivityResult, which re-checks the input field and asks the view model to update
 * scholarship status.
 */
package `is`.abide.ui.newimpl.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.core.widget.NestedScrollView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.FragmentHelpOthersBinding
import `is`.abide.repository.api.model.Scholarship
import `is`.abide.ui.newimpl.sponsorscholarship.SponsorScholarshipActivity
import `is`.abide.ui.newimpl.util.VerticalListDecorator
import `is`.abide.ui.newimpl.util.toGone
import `is`.abide.ui.newimpl.util.toVisible

@AndroidEntryPoint
class HelpOtherFragment : Hilt_HelpOtherFragment(),
    ScholarshipListAdapter.OnHelpSelectedListener {
    private lateinit var viewBinding: FragmentHelpOthersBinding
    /**
     * The view model is scoped to the host activity, so its state outlives this fragment's view
     * and is shared with other fragments in the same activity.
     */
    private val communityViewModel by activityViewModels<CommunityViewModel>()
    private lateinit var listAdapter: ScholarshipListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentHelpOthersBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Each emitted list replaces the adapter's contents and stops both the first-load spinner
        // and any pull-to-refresh in progress.
        communityViewModel.scholarships.observe(viewLifecycleOwner) {
            setScholarships(it)
        }
        communityViewModel.showLoadingMoreScholarship.observe(viewLifecycleOwner) {
            if (it) viewBinding.pbLoadingMore.toVisible() else viewBinding.pbLoadingMore.toGone()
        }
        // On error the list stays as it was; only the spinner and the refresh indicator are
        // stopped.
        communityViewModel.scholarshipsError.observe(viewLifecycleOwner) {
            viewBinding.pbHelp.toGone()
            viewBinding.strHelpOthers.isRefreshing = false
        }
        // Requested after the observers are registered so the first result or error reaches the screen.
        communityViewModel.getScholarships()
    }

    private fun initViews() {
        viewBinding.tvName.text = communityViewModel.getUserName()
        viewBinding.rvHelp.setHasFixedSize(true)
        viewBinding.rvHelp.addItemDecoration(
            VerticalListDecorator(
                resources.getDimensionPixelSize(R.dimen.help_item_margin_sides),
                resources.getDimensionPixelSize(R.dimen.help_item_margin_top),
                resources.getDimensionPixelSize(R.dimen.help_item_margin_sides),
                resources.getDimensionPixelSize(R.dimen.help_item_margin_bottom)
            )
        )
        listAdapter = ScholarshipListAdapter(arrayListOf(), this)
        viewBinding.rvHelp.adapter = listAdapter
        // Load the next page once the user scrolls down to the end of the content
        viewBinding.nsvHelp.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null
                && (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight)
                && scrollY > oldScrollY
            ) {
                // This runs when the scroll offset reaches the last child's height minus the
                // viewport height while scrolling down. For example, 2000 px of content in an 800
                // px view triggers at scrollY 1200 or more, but not when scrolling back up.
                communityViewModel.getNextScholarship()
            }
        }
        viewBinding.etAskHelp.setOnClickListener {
            openAskForScholarshipActivity()
        }
        viewBinding.strHelpOthers.setOnRefreshListener {
            communityViewModel.refreshScholarships()
        }
        showInputField()
    }

    private fun showInputField() {
        // The name label and the ask field are shown or hidden together, as the view model decides
        // each time this runs, including after a successful activity result.
        if (communityViewModel.shouldShowRequestScholarship()) {
            viewBinding.tvName.toVisible()
            viewBinding.etAskHelp.toVisible()
        } else {
            viewBinding.tvName.toGone()
            viewBinding.etAskHelp.toGone()
        }
    }

    private fun openAskForScholarshipActivity() {
        // The result comes back to onActivityResult under REQUEST_CODE_SCHOLARSHIP_REQUEST.
        startActivityForResult(communityViewModel.getCreateScholarshipIntent(), REQUEST_CODE_SCHOLARSHIP_REQUEST)
    }

    private fun setScholarships(scholarshipList: List<Scholarship>) {
        viewBinding.strHelpOthers.isRefreshing = false
        viewBinding.pbHelp.toGone()
        listAdapter.setItems(scholarshipList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from either launched screen is handled; a cancelled screen or any other
        // request code leaves the input field and the status unchanged.
        if ((requestCode == REQUEST_CODE_SCHOLARSHIP_REQUEST || requestCode == REQUEST_CODE_SCHOLARSHIP_SPONSOR) && resultCode == Activity.RESULT_OK) {
            showInputField()
            communityViewModel.updateScholarshipStatus()
        }
    }

    override fun onHelpSelected(position: Int, scholarship: Scholarship) {
        // The position is stored on the activity-scoped view model before launch, so it is still
        // held there when the sponsor result arrives.
        communityViewModel.scholarshipSelectedPosition = position
        startActivityForResult(
            Intent(context, SponsorScholarshipActivity::class.java).apply {
                // Scholarship must implement Parcelable at run time, or this cast throws
                // ClassCastException.
                putExtra("scholarship", scholarship as Parcelable)
            },
            REQUEST_CODE_SCHOLARSHIP_SPONSOR
        )
    }

    companion object {
        private const val REQUEST_CODE_SCHOLARSHIP_REQUEST = 124
        private const val REQUEST_CODE_SCHOLARSHIP_SPONSOR = 125
        fun getInstance(): HelpOtherFragment = HelpOtherFragment()
    }
}

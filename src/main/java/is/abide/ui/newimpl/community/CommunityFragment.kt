/*
 * Shows a two-page pager that switches between a testimonials page and a help-requests page. Two
 * text tabs and a help button also move the pager. A page-change listener restyles the tabs and
 * toggles the help button and the filter control to match the selected page. Filter choices go to
 * an activity-scoped view model, which also supplies the filter's starting position. A deep-link
 * location, if one was set, is used once in onResume to scroll to a tab after a delay.
 */
package `is`.abide.ui.newimpl.community

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.newimpl.util.segmentedcontrol.SegmentedButtonGroup
import `is`.abide.ui.newimpl.util.toGone
import `is`.abide.ui.newimpl.util.toVisible
import `is`.abide.databinding.FragmentCommunityBinding

@AndroidEntryPoint
class CommunityFragment : Hilt_CommunityFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentCommunityBinding

    /**
     * Scoped to the host activity, so its state, such as the current filter, outlives this
     * fragment's view and is shared with other fragments of that activity that request it.
     */
    private val communityViewModel by activityViewModels<CommunityViewModel>()
    /**
     * Set from outside before the fragment resumes, then read and cleared in onResume so it causes
     * only one scroll.
     */
    var deepLinkLocation: Int? = null

    companion object {
        fun getInstance(): CommunityFragment {
            return CommunityFragment()
        }

        /**
         * Page indices; they must match the order used in CommunityViewPagerAdapter.getItem.
         */
        private const val POSITION_TESTIMONIALS = 0
        private const val POSITION_REQUESTS = 1
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        binding.vpCommunityContainer.adapter = CommunityViewPagerAdapter(childFragmentManager)

        setListeners()
    }

    private fun setListeners() {
        binding.tvTestimonialsOption?.setOnClickListener {
            binding.vpCommunityContainer.setCurrentItem(POSITION_TESTIMONIALS, true)
        }

        binding.tvHelpOthersOption?.setOnClickListener {
            binding.vpCommunityContainer.setCurrentItem(POSITION_REQUESTS, true)
        }

        // Does the same as the help-others tab; onPageSelected shows this button only while the
        // testimonials page is selected.
        binding.btnHelpOthers?.setOnClickListener {
            binding.vpCommunityContainer.setCurrentItem(POSITION_REQUESTS, true)
        }

        binding.vpCommunityContainer.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {

                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                    ) {
                    }

                    // Runs for swipes and for setCurrentItem calls, so tab clicks get their
                    // styling here. Any position other than 0 is handled as the requests page.
                    override fun onPageSelected(position: Int) {
                        if (position == POSITION_TESTIMONIALS) {
                            setTestimonialActive()
                            binding.btnHelpOthers.toVisible()
                            binding.sbHelpFilter.toGone()
                        } else {
                            setHelpOthersActive()
                            binding.btnHelpOthers.toGone()
                            binding.sbHelpFilter.toVisible()
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

        // The clicked segment index is passed straight to the view model as the filter.
        binding.sbHelpFilter.setOnClickedButtonListener { position: Int ->
            communityViewModel.applyFilter(position)
        }
        // Restores the filter stored in the activity-scoped view model, for example after the view
        // is recreated.
        binding.sbHelpFilter.setPosition(communityViewModel.currentfilter)
    }

    private fun setTestimonialActive() {
        setSelectedStyle(binding.tvTestimonialsOption)
        setUnselectedStyle(binding.tvHelpOthersOption)
    }

    private fun setHelpOthersActive() {
        setSelectedStyle(binding.tvHelpOthersOption)
        setUnselectedStyle(binding.tvTestimonialsOption)
    }

    private fun setUnselectedStyle(view: TextView) {
        setStyle(
                view,
                R.drawable.bg_topic_normal_button,
                ContextCompat.getColor(view.context, R.color.topic_selected_blue)
        )
    }

    private fun setSelectedStyle(view: TextView) {
        setStyle(
                view,
                R.drawable.bg_topic_selected_button,
                ContextCompat.getColor(view.context, R.color.white)
        )
    }

    /**
     * Selected tabs get the selected background with white text; unselected ones get the normal
     * background with blue text.
     */
    private fun setStyle(view: TextView, bg: Int, textColor: Int) {
        view.setBackgroundResource(bg)
        view.setTextColor(textColor)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and the
     * others stop at STARTED. The state adapter may destroy off-screen pages while keeping their
     * saved state.
     */
    class CommunityViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                POSITION_TESTIMONIALS -> TestimonialsFragment.getInstance()
                else -> HelpOtherFragment.getInstance()
            }
        }

        override fun getCount(): Int {
            // Two pages: position 0 gives testimonials, and every other position gives
            // HelpOtherFragment.
            return 2
        }
    }

    override fun onResume() {
        super.onResume()
        // Scroll to the tab matching the deep link location once;
        // location 8 opens the testimonials tab, anything else the requests tab.
        deepLinkLocation?.let {
            // Cleared before posting, so a later onResume won't scroll again.
            deepLinkLocation = null
            // The no-argument Handler posts to the current thread's looper, here the main thread,
            // and runs the scroll after 800 ms.
            Handler().postDelayed({
                val communityPosition =
                        if (it == 8) POSITION_TESTIMONIALS else POSITION_REQUESTS
                binding.vpCommunityContainer.setCurrentItem(communityPosition, true)
            }, 800L)
        }
    }
}

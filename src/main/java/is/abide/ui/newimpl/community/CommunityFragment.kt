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
import kotlinx.android.synthetic.main.fragment_community.*

@AndroidEntryPoint
class CommunityFragment : Fragment() {

    private val communityViewModel by activityViewModels<CommunityViewModel>()
    // Read once by onResume and then cleared, so it must be set before the fragment resumes to
    // take effect.
    var deepLinkLocation: Int? = null

    companion object {
        fun getInstance(): CommunityFragment {
            return CommunityFragment()
        }

        private const val POSITION_TESTIMONIALS = 0
        private const val POSITION_REQUESTS = 1
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_community, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        vp_community_container.adapter = CommunityViewPagerAdapter(childFragmentManager)

        setListeners()
    }

    private fun setListeners() {
        tv_testimonials_option?.setOnClickListener {
            vp_community_container.setCurrentItem(POSITION_TESTIMONIALS, true)
        }

        tv_help_others_option?.setOnClickListener {
            vp_community_container.setCurrentItem(POSITION_REQUESTS, true)
        }

        // Goes to the same page as the requests tab; it is only visible while the testimonials
        // page is selected.
        btn_help_others?.setOnClickListener {
            vp_community_container.setCurrentItem(POSITION_REQUESTS, true)
        }

        vp_community_container.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {

                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                    ) {
                    }

                    // ViewPager does not call this for the page shown at start, so the initial tab
                    // styling, button and filter visibility come from the layout.
                    override fun onPageSelected(position: Int) {
                        if (position == POSITION_TESTIMONIALS) {
                            setTestimonialActive()
                            btn_help_others.toVisible()
                            sb_help_filter.toGone()
                        } else {
                            setHelpOthersActive()
                            btn_help_others.toGone()
                            sb_help_filter.toVisible()
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

        sb_help_filter.setOnClickedButtonListener { position: Int ->
            communityViewModel.applyFilter(position)
        }
        // The filter lives in the activity-scoped view model, so the selection is restored when
        // this fragment's view is recreated.
        sb_help_filter.setPosition(communityViewModel.currentfilter)
    }

    private fun setTestimonialActive() {
        setSelectedStyle(tv_testimonials_option)
        setUnselectedStyle(tv_help_others_option)
    }

    private fun setHelpOthersActive() {
        setSelectedStyle(tv_help_others_option)
        setUnselectedStyle(tv_testimonials_option)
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

    private fun setStyle(view: TextView, bg: Int, textColor: Int) {
        view.setBackgroundResource(bg)
        view.setTextColor(textColor)
    }

    // Only the visible page is resumed; the other is held at STARTED. Pages scrolled out of range
    // are destroyed and rebuilt from saved state.
    class CommunityViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Any position other than POSITION_TESTIMONIALS maps to the requests page, so getCount
            // must stay in step with these constants.
            return when (position) {
                POSITION_TESTIMONIALS -> TestimonialsFragment.getInstance()
                else -> HelpOtherFragment.getInstance()
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun onResume() {
        super.onResume()
        // Scroll to the tab matching the deep link location once;
        // location 8 opens the testimonials tab, anything else the requests tab.
        deepLinkLocation?.let {
            // Cleared before posting so a later onResume, for example on returning from another
            // screen, does not scroll again.
            deepLinkLocation = null
            Handler().postDelayed({
                val communityPosition =
                        if (it == 8) POSITION_TESTIMONIALS else POSITION_REQUESTS
                vp_community_container.setCurrentItem(communityPosition, true)
            }, 800L)
        }
    }
}

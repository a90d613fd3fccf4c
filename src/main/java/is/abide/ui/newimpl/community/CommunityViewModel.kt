package `is`.abide.ui.newimpl.community

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.api.model.Scholarship
import `is`.abide.repository.api.model.Testimonial
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.database.CommunityRepository
import `is`.abide.ui.newimpl.newtestimonial.NewTestimonialActivity
import `is`.abide.utils.UserPreferences
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

class CommunityViewModel @Inject constructor(
    app: Application,
    private val communityRepository: CommunityRepository,
    private val preferences: UserPreferences
) : BaseViewModel(app) {
    val testimonialsError = MutableLiveData<String>()
    val testimonials = MutableLiveData<List<Testimonial>>()
    val scholarships = MutableLiveData<List<Scholarship>>()
    val scholarshipsError = MutableLiveData<String>()
    val showLoadingMoreScholarship = SingleLiveEvent<Boolean>()
    var scholarshipSelectedPosition: Int? = null

    // indicates whether a request to fetch more items is in progress
    private var isLoadingTestimonial = false
    private var isLoadingScholarships = false

    // Holds all scholarships loaded so far
    private val scholarshipFullList: MutableList<Scholarship> = ArrayList()
    private var pivotScholarshipList: MutableList<Scholarship> = ArrayList()

    private var nextTestimonialHref: String? = null
    private var createTestimonialHref: String? = null

    private var nextScholarshipHref: String? = null
    private var createScholarshipHref: String? = null

    /**
     * Premium users start on the unsponsored filter; everyone else starts on all requests.
     */
    var currentfilter = if (preferences.isPremiumUser()) {
        FILTER_UNSPONSORED
    } else {
        FILTER_ALL
    }

    /**
     * Get the testimonial data from the repo
     * @param href url based on API HATEOAS implementation
     */
    fun getTestimonials(href: String? = null) {
        // Drops calls while a fetch is pending, so repeated scroll triggers can't request the same
        // page twice. The flag clears before the result is handled, on success or error.
        if (isLoadingTestimonial) return
        isLoadingTestimonial = true

        viewModelScope.launch {
            val resource = communityRepository.getTestimonials(href)
            isLoadingTestimonial = false

            if (resource.status == Status.SUCCESS) {
                nextTestimonialHref = resource.data?.next?.href
                createTestimonialHref = resource.data?.create?.href
                // The shown list is replaced, not appended. A null next href stops
                // getNextTestimonials from fetching.
                testimonials.value = resource.data?.items
            } else {
                // Show any error
                testimonialsError.value = resource.message
            }
        }
    }

    /**
     * calls getTestimonials again with the next url
     */
    fun getNextTestimonials() {
        nextTestimonialHref?.let {
            getTestimonials(it)
        }
    }

    fun clearScholarships() {
        scholarshipFullList.clear()
    }

    fun refreshScholarships() {
        // The list is emptied first, then the first page is fetched again (null href).
        clearScholarships()
        getScholarships()
    }

    /**
     * Get the Scholarship data from the repo
     * @param href url based on API HATEOAS implementation
     */
    fun getScholarships(href: String? = null) {
        if (isLoadingScholarships) return
        isLoadingScholarships = true

        viewModelScope.launch {
            val resource = communityRepository.getScholarship(href)
            isLoadingScholarships = false

            if (resource.status == Status.SUCCESS) {
                createScholarshipHref = resource.data?.create?.href
                nextScholarshipHref = resource.data?.next?.href
                // Each page is appended to the full list. The shown list is then rebuilt from the
                // whole list under the current filter.
                resource.data?.items?.let { scholarshipFullList.addAll(it) }
                if (currentfilter == FILTER_ALL) {
                    pivotScholarshipList.clear()
                    pivotScholarshipList.addAll(scholarshipFullList)
                    scholarships.value = pivotScholarshipList
                } else {
                    filterShowUnsponsoredRequests()
                }
            } else {
                // Show any error
                scholarshipsError.value = resource.message
            }

            // Reset after both success and error, so the load-more indicator turns off either way.
            showLoadingMoreScholarship.value = false
        }
    }

    /**
     * Update the scholarship status to be sponsored so the list gets refreshed properly
     */
    fun updateScholarshipStatus() {
        // Marks the remembered position in the shown list as sponsored, reposts that list and
        // forgets the position. The list is reposted even when no position is set.
        if (scholarshipSelectedPosition != null) {
            pivotScholarshipList[scholarshipSelectedPosition ?: 0].sponsored = true
        }
        scholarships.value = pivotScholarshipList
        scholarshipSelectedPosition = null
    }

    /**
     * calls getScholarship again with the next url
     */
    fun getNextScholarship() {
        nextScholarshipHref?.let {
            showLoadingMoreScholarship.value = true
            getScholarships(it)
        }
    }

    /**
     * Get the user's first name
     * @return String with the user's first name
     */
    fun getUserName(): String {
        // Falls back to a fixed name when the account or its first name is null or empty.
        if (!preferences.accountData?.firstName.isNullOrEmpty()) {
            return preferences.accountData?.firstName ?: ""
        }

        return "Abide user"
    }

    /**
     * Return intent with create string for a new testimonial
     * @return Intent for NewTestimonial Activity
     */
    fun getCreateTestimonialIntent(): Intent {
        val intent = Intent(abideApplication, NewTestimonialActivity::class.java)
        // Null until a testimonial fetch succeeds with a create link.
        intent.putExtra("create_href", createTestimonialHref)
        intent.putExtra("type", "testimonial")
        return intent
    }

    /**
     * Return intent with create string for a new scholarship
     * @return Intent for NewTestimonial Activity
     */
    fun getCreateScholarshipIntent(): Intent {
        val intent = Intent(abideApplication, NewTestimonialActivity::class.java)
        intent.putExtra("create_href", createScholarshipHref)
        intent.putExtra("type", "scholarship")
        return intent
    }

    /**
     * Check if the request scholarship option should be shown
     * @return Boolean true if the user is not premium and can post a new scholarship request
     */
    fun shouldShowRequestScholarship(): Boolean {
        return !preferences.isPremiumUser() && canPostScholarship()
    }

    /**
     * Check if the user has the possibility to post new scholarships
     * @return Boolean true if at least a day has passed since the last scholarship request
     */
    private fun canPostScholarship(): Boolean {
        // Allowed once a full day has passed since the stored time. For example, 86,400,000 ms or
        // more after the last request.
        return System.currentTimeMillis() - preferences.lastScholarshipTime >= TimeUnit.DAYS.toMillis(
            ONE_DAY)
    }

    /**
     * Check if the user can post new testimonials
     * @return Boolean if user can post testimonials, false otherwise
     */
    fun canPostTestimonial(): Boolean {
        // Same rule with a one-hour gap of 3,600,000 ms.
        return System.currentTimeMillis() - preferences.lastTestimonialTime >= TimeUnit.HOURS.toMillis(
            ONE_HOUR)
    }

    /**
     * Any position other than 0 selects the unsponsored filter.
     */
    fun applyFilter(position: Int) {
        if (position == FILTER_ALL) {
            currentfilter = FILTER_ALL
            filterShowAllRequests()
        } else {
            currentfilter = FILTER_UNSPONSORED
            filterShowUnsponsoredRequests()
        }
    }

    /**
     * Show all requests
     */
    private fun filterShowAllRequests() {
        pivotScholarshipList.clear()
        pivotScholarshipList.addAll(scholarshipFullList)
        scholarships.value = pivotScholarshipList
    }

    /**
     * Filter requests to show only the unsponsored ones
     */
    private fun filterShowUnsponsoredRequests() {
        pivotScholarshipList.clear()
        // Rebuilt from the full list on every call. Items already marked sponsored drop out on the
        // next pass.
        val filteredList = scholarshipFullList.filter {
            it.sponsored == false
        }
        pivotScholarshipList.addAll(filteredList)
        scholarships.value = pivotScholarshipList
    }

    companion object {
        //how many hours to wait until post another testimonial
        private const val ONE_HOUR = 1L

        //how many days to wait until post another scholarship request
        private const val ONE_DAY = 1L

        /**
         * These values double as the filter positions passed to applyFilter.
         */
        private const val FILTER_ALL = 0
        private const val FILTER_UNSPONSORED = 1
    }
}

/*
 * Holds the screen's texts and the create link, validates a submission and posts it through the
 * community repository. Callers set the link with setCreateMessageHref and the type with setType,
 * read title, hint and firstDisclaimerText, then call createMessage. The result of each call
 * arrives on one of four events.
 */
package `is`.abide.ui.newimpl.newtestimonial

import android.app.Application
import androidx.lifecycle.viewModelScope
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.api.model.CreateMessage
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.database.CommunityRepository
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Posts a testimonial or a scholarship request to the create link of the community page it came
 * from. The message must not be empty, and both boxes (sharing, age) must be ticked.
 */
class NewTestimonialViewModel @Inject constructor(
    private val app: Application,
    private val communityRepository: CommunityRepository,
    private val analytics: Analytics,
    private val preferences: UserPreferences
) : BaseViewModel(app) {

    val createTestimonial = SingleLiveEvent<Boolean>()
    val createTestimonialError = SingleLiveEvent<String>()
    val underAgeError = SingleLiveEvent<String>()
    val privacyError = SingleLiveEvent<String>()

    /**
     * Null until setCreateMessageHref runs; while it is null, a submission that passes the other
     * checks only reports the generic error.
     */
    private var createMessageHref: String? = null
    private var type = NewTestimonialActivity.TYPE_TESTIMONIAL

    /**
     * Empty until setType runs, since only setType fills these three.
     */
    var title = ""
        private set
    var hint = ""
        private set
    var firstDisclaimerText = ""
        private set

    fun setCreateMessageHref(href: String?) {
        createMessageHref = href
    }

    fun setType(type: String?) {
        // Null falls back to the testimonial type; a value other than the scholarship type gets
        // the testimonial texts but is still the type posted and logged.
        this.type = type ?: NewTestimonialActivity.TYPE_TESTIMONIAL
        val scholarship = this.type == NewTestimonialActivity.TYPE_SCHOLARSHIP
        title = app.getString(if (scholarship) R.string.new_scholarship_title else R.string.new_testimonial_title)
        hint = app.getString(if (scholarship) R.string.new_scholarship_hint else R.string.new_testimonial_hint)
        firstDisclaimerText = app.getString(if (scholarship) R.string.new_scholarship_disclaimer else R.string.new_testimonial_disclaimer)
    }

    fun createMessage(text: String?, acceptedPrivacy: Boolean, isOfAge: Boolean) {
        val href = createMessageHref
        // Checks run in this order, and only the first that fails is reported: empty text with
        // both boxes unticked yields just the empty-message error. Text of only spaces is not
        // empty and passes.
        when {
            text.isNullOrEmpty() -> createTestimonialError.value = app.getString(R.string.new_testimonial_empty)
            !acceptedPrivacy -> privacyError.value = app.getString(R.string.new_testimonial_privacy_error)
            !isOfAge -> underAgeError.value = app.getString(R.string.new_testimonial_age_error)
            href == null -> createTestimonialError.value = app.getString(R.string.something_went_wrong)
            else -> viewModelScope.launch {
                val resource = communityRepository.createMessage(href, CreateMessage(text, type))
                if (resource.status == Status.SUCCESS) {
                    // The event name is the type followed by Created, sent with no properties.
                    analytics.sendEventToBackend("${type}Created", HashMap())
                    createTestimonial.value = true
                } else {
                    // The repository's message wins; the generic text is used only when that
                    // message is null.
                    createTestimonialError.value = resource.message ?: app.getString(R.string.something_went_wrong)
                }
            }
        }
    }
}

/*
 * Drives NewTestimonialViewModel from its input checks through to a posted testimonial, with
 * CommunityRepository built on StandIn's api. An account is signed up first, then the create link
 * is taken from the testimonials page. The view model needs that href and the type set before
 * createMessage is called. Each invalid call sets one error LiveData and leaves createTestimonial
 * unset. The valid call is confirmed by fetching the community list again.
 */
package `is`.abide.ui.newimpl.newtestimonial

import `is`.abide.analytics.Analytics
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.database.CommunityRepository
import `is`.abide.ui.newimpl.profile.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewTestimonialViewModelTest {
    private val standIn = StandIn()
    private val community = CommunityRepository(standIn.api)

    @After
    fun stop() = standIn.stop()

    @Test
    fun aTestimonialNeedsTextAndBothBoxesAndThenReachesTheCommunity() {
        standIn.signUp("story@example.org")
        // The href is passed on as read, and is null if the page or its create link is absent.
        val createHref = runBlocking { community.getTestimonials(null) }.data?.create?.href
        val viewModel = NewTestimonialViewModel(standIn.app, community, Analytics.getInstance(), standIn.preferences)
        viewModel.setCreateMessageHref(createHref)
        viewModel.setType(NewTestimonialActivity.TYPE_TESTIMONIAL)

        // The three failing calls each break one rule: empty text, privacy not accepted, or not of
        // age. Each error message is checked right after its own call.
        viewModel.createMessage("", acceptedPrivacy = true, isOfAge = true)
        assertEquals("Please write a message first", viewModel.createTestimonialError.value)
        viewModel.createMessage("This app helps me sleep", acceptedPrivacy = false, isOfAge = true)
        assertEquals("Please accept to share your message", viewModel.privacyError.value)
        viewModel.createMessage("This app helps me sleep", acceptedPrivacy = true, isOfAge = false)
        assertEquals("You must be of age to post", viewModel.underAgeError.value)
        assertNull(viewModel.createTestimonial.value)

        viewModel.createMessage("This app helps me sleep", acceptedPrivacy = true, isOfAge = true)
        // The post completes asynchronously, so the result is read through standIn.await rather
        // than straight after the call.
        assertTrue(standIn.await { viewModel.createTestimonial.value })
        val page = runBlocking { community.getTestimonials(null) }
        assertEquals(Status.SUCCESS, page.status)
        // Any matching item is enough, since the page may hold other testimonials.
        assertTrue(page.data!!.items.any { it.message == "This app helps me sleep" })
    }
}

package `is`.abide.repository.database

import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.CommunityPage
import `is`.abide.repository.api.model.CreateMessage
import `is`.abide.repository.api.model.Scholarship
import `is`.abide.repository.api.model.Sponsorship
import `is`.abide.repository.api.model.Testimonial
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.apiCallHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Testimonials and scholarships of the community page. A null href asks for the first page;
 * later pages come from the next href of the page before.
 */
class CommunityRepository @Inject constructor(private val api: Endpoints) {

    suspend fun getTestimonials(href: String?): Resource<CommunityPage<Testimonial>> =
        apiCallHandler(Dispatchers.IO) { href?.let { api.getTestimonialsPage(it) } ?: api.getTestimonials() }

    suspend fun getScholarship(href: String?): Resource<CommunityPage<Scholarship>> =
        apiCallHandler(Dispatchers.IO) { href?.let { api.getScholarshipsPage(it) } ?: api.getScholarships() }

    suspend fun getScholarshipInfo(href: String): Resource<Scholarship> =
        apiCallHandler(Dispatchers.IO) { api.getScholarshipInfo(href) }

    suspend fun sendSponsorPayment(href: String, sponsorship: Sponsorship): Resource<Unit> =
        apiCallHandler(Dispatchers.IO) { api.sendSponsorPayment(href, sponsorship) }

    // Posts a new testimonial to the create href the community page gives.
    suspend fun createMessage(href: String, message: CreateMessage): Resource<Unit> =
        apiCallHandler(Dispatchers.IO) { api.createMessage(href, message) }
}

package `is`.abide.repository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the in-app deep link that onboarding and the contextual prompt hand on to the home screen.
 * One instance is shared by both view models.
 */
@Singleton
class InternalNavigationRepository @Inject constructor() {

    @JvmField
    var internalDeepLink: String? = null

    fun getInternalDeepLink(): String? = internalDeepLink
}

package `is`.abide.repository

import androidx.lifecycle.MutableLiveData
import `is`.abide.repository.api.Endpoints
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Signals shared between the book screens: a reader should save its progress now, the book list
 * should reload.
 */
@Singleton
class ContextualRepository @Inject constructor(
    private val api: Endpoints,
    private val preferences: UserPreferences,
) {
    val shouldCaptureProgress = MutableLiveData<Any>()
    val shouldUpdateBooks = MutableLiveData<Any>()
}

package `is`.abide.ui.streak.share

import androidx.lifecycle.ViewModel

import `is`.abide.repository.api.Endpoints
import `is`.abide.utils.UserPreferences

import javax.inject.Inject

/**
 * The endpoints may be injected as null, so every api use must handle that.
 */
class ShareStreakViewModel @Inject constructor(
    val preferences: UserPreferences,
    private val api: Endpoints?
) : ViewModel()

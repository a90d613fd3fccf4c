package `is`.abide.repository

import `is`.abide.repository.api.Endpoints
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Today screen data. Its only user (NewTodayViewModel) is not in the tree, so it holds no members
 * yet.
 */
@Singleton
class TodayRepository @Inject constructor(
    private val api: Endpoints,
    private val preferences: UserPreferences,
)

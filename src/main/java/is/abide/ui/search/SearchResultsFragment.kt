package `is`.abide.ui.search

import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The earlier search results screen, as the Hilt component injects it: it holds the user's
 * preferences.
 */
@AndroidEntryPoint
class SearchResultsFragment : Hilt_SearchResultsFragment() {

    @Inject
    lateinit var preferences: UserPreferences
}

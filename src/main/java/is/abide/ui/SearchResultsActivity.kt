/*
 * Runs a search for a query delivered by a search intent and shows the returned prayers in the
 * results list fragment. When there are no results or the request fails, it shows a dialog
 * instead. Both the starting intent and later ones from onNewIntent go through handleIntent, which
 * keeps the query for the title and for screen analytics. Requests are tagged so that onStop can
 * cancel them.
 */
package `is`.abide.ui

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Prayer
import `is`.abide.core.AbideServices
import `is`.abide.utils.AnalyticsEventLogger

@AndroidEntryPoint
class SearchResultsActivity : Hilt_SearchResultsActivity() {
    private var searchQuery: String = ""
        set(value) {
            field = value
            title = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_results)
        val intent = intent
        handleIntent(intent)
    }

    /**
     * Logs the screen with the current query to both analytics and AppsFlyer. Before any accepted
     * search, the query is still the empty default.
     */
    override fun onScreenEvent(screenName: String) {
        super.onScreenEvent(screenName)
        val context: Context = this
        AnalyticsEventLogger(context)
                .put(QUERY, searchQuery)
                .logEvent(screenName)
        val eventValue = HashMap<String, Any>()
        eventValue["af_search_string"] = searchQuery
        AppsFlyerLib.getInstance().logEvent(context, "af_search", eventValue)
    }

    override fun onStop() {
        AbideServices.get().abideApi.cancelRequestsByTag(TAG)
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this search rather than the one the
        // activity started with.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val query = intent.getStringExtra(SearchManager.QUERY)
        // Other actions or a missing or empty query leave the current title and results unchanged
        // and send no request.
        if (Intent.ACTION_SEARCH == intent.action && !query.isNullOrEmpty()) {
            searchQuery = query
            val api = AbideServices.get().abideApi
            api.performSearch(query, FetchResultsCallback(), TAG)
        }
    }

    private fun addPrayersToAdapter(response: Array<Prayer>) {
        // An empty result array is reported to the user as no results rather than shown as an
        // empty list.
        if (!response.isNullOrEmpty()) {
            val fragment = supportFragmentManager
                    .findFragmentById(R.id.search_results_list_fragment)
            val resultsFragment = fragment as ResultsListFragment
            resultsFragment.addPrayersToAdapter(response)
        } else {
            val errorMessage = getString(R.string.search_no_results)
            displaySearchMessage(errorMessage)
        }
    }

    inner class FetchResultsCallback : BaseCallback<Array<Prayer>>(this@SearchResultsActivity) {

        override fun onSuccess(response: Array<Prayer>) {
            addPrayersToAdapter(response)
        }

        /**
         * Every failure shows the same unavailable message, and the error details are not used.
         */
        override fun onError(error: AbideApiError) {
            val errorMessage = getString(R.string.search_no_available_message)
            displaySearchMessage(errorMessage)
        }

    }

    private fun displaySearchMessage(message: String) {
        showAbideDialog(message, getString(R.string.search))
    }

    override fun getScreenName(): String {
        return "search_results_screen"
    }

    companion object {
        private val TAG = "SearchResultsActivity"
        private const val QUERY = "query"
    }
}

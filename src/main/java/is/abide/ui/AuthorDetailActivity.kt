/*
 * Shows an author's banner, name and prayers, using the author and prayers URLs passed in as
 * intent extras. onCreate sets up the list, toolbar and app bar and reads the extras. onStart then
 * requests the author and, if a URL was given, the prayers, tagging both requests with TAG. onStop
 * cancels everything under that tag. When the author arrives, its banner image fills the app bar
 * and its name becomes the collapsing title. If no prayers URL came in, the prayers are fetched
 * from the author's own URL once the author arrives. The prayers callback replaces the list
 * contents and refreshes the adapter.
 */
package `is`.abide.ui

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import `is`.abide.R
import `is`.abide.api.AbideApi
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Author
import `is`.abide.api.model.PagedResponse
import `is`.abide.api.model.Prayer
import `is`.abide.core.AbideServices
import timber.log.Timber

class AuthorDetailActivity : BaseActivity() {
    private var mAdapter: RecyclerView.Adapter<*>? = null
    private val mPrayers =
        ArrayList<Prayer>()
    private var mAuthorName: String? = null
    private var mAuthorUrl: String? = null
    var mPrayersUrl: String? = null
    private var mToolbar: Toolbar? = null
    var mAppBarLayout: AppBarLayout? = null
    private var mToolbarLayout: CollapsingToolbarLayout? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_author_detail)

        val prayersList = findViewById<View>(R.id.recycler_view_prayers_list) as RecyclerView
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        prayersList.layoutManager = layoutManager
        mAdapter = AuthorPrayersAdapter(mPrayers)
        prayersList.adapter = mAdapter
        val dividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)
        prayersList.addItemDecoration(dividerItemDecoration)

        mToolbar = findViewById<View>(R.id.toolbar_author_detail) as Toolbar
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        mAppBarLayout = findViewById(R.id.appbarlayout)
        val params: ViewGroup.LayoutParams = mAppBarLayout!!.layoutParams
        // Keeps the app bar at a 150:320 height-to-width ratio of the screen. For example, a width
        // of 1080 px gives floor(1080 * 0.46875) = 506 px.
        val ratio = 150 / 320.0
        params.height = Math.floor(resources.displayMetrics.widthPixels * ratio).toInt()
        mAppBarLayout!!.layoutParams = params

        mToolbarLayout = findViewById<View>(R.id.toolbar_layout) as CollapsingToolbarLayout

        // These extras decide what onStart requests; if either URL is null, that request is
        // skipped.
        mAuthorName = intent.getStringExtra("Author.NAME_EXTRA")
        mAuthorUrl = intent.getStringExtra("Author.HREF_EXTRA")
        mPrayersUrl = intent.getStringExtra(Prayer.PRAYERS_URL_EXTRA)
    }

    override fun onStart() {
        super.onStart()
        // Both requests carry TAG, so the cancel in onStop targets exactly these.
        val api: AbideApi = AbideServices.Companion.get().abideApi
        if (mAuthorUrl != null) {
            api.getAuthor(mAuthorUrl!!, FetchAuthorCallback(this), TAG)
        }
        if (mPrayersUrl != null) {
            api.getPrayers(mPrayersUrl!!, FetchPrayersCallback(this), TAG)
        }
    }

    override fun onStop() {
        val api: AbideApi = AbideServices.Companion.get().abideApi
        // Cancels before super.onStop, so each start/stop cycle issues fresh requests on the next
        // onStart.
        api.cancelRequestsByTag(TAG)
        super.onStop()
    }

    override fun getScreenName(): String = "author_detail_screen"

    /**
     * BaseActivity.onResume calls this with "author_detail_screen"; here it does nothing.
     */
    override fun onScreenEvent(screenName: String) {
    }

    /**
     * Fills in the header from the fetched author and, as a fallback, starts the prayers request
     * when none was started from the intent.
     */
    private inner class FetchAuthorCallback(activity: BaseActivity) :
        BaseCallback<Author>(activity) {
        override fun onSuccess(author: Author) {
            val services: AbideServices = AbideServices.Companion.get()
            // Only fetches prayers here when onStart had no prayers URL, so the
            // author's prayersByAuthorUrl takes its place.
            if (mPrayersUrl == null) {
                services.abideApi.getPrayers(
                    author.prayersByAuthorUrl,
                    FetchPrayersCallback(this@AuthorDetailActivity),
                    TAG
                )
            }
            services.imageLoader.get(
                author.bannerImageUrl,
                object : ImageLoader.ImageListener {
                    override fun onResponse(
                        imageContainer: ImageLoader.ImageContainer,
                        isImmediate: Boolean
                    ) {
                        mAppBarLayout!!.setBackgroundDrawable(
                            BitmapDrawable(
                                resources,
                                imageContainer.bitmap
                            )
                        )
                    }

                    // Logs the throwable when it has a message, and a fixed line otherwise; the
                    // banner stays unset.
                    override fun onErrorResponse(volleyError: VolleyError) {
                        if (volleyError.message != null) {
                            Timber.e(volleyError)
                        } else {
                            Log.e(
                                TAG,
                                "Something went wrong with VolleyError.getMessage()."
                            )
                        }
                    }
                })
            // Runs right after the image request is queued, so the title does not wait for the
            // banner.
            mToolbarLayout!!.title = author.name
        }

        /**
         * Failure is only logged, so no banner, title or fallback prayers request follows.
         */
        override fun onError(error: AbideApiError) {
            Log.e(TAG, "Could not retrieve author info.")
        }
    }

    /**
     * Used by both the direct request in onStart and the fallback chained after the author loads.
     */
    inner class FetchPrayersCallback :
        BaseCallback<PagedResponse> {
        constructor(activity: BaseActivity) : super(activity)

        override fun onSuccess(response: PagedResponse) {
            // Clears before adding, so a repeated response replaces the list instead of appending
            // duplicates.
            mPrayers.clear()
            mPrayers.addAll(response.prayers)
            mAdapter!!.notifyDataSetChanged()
        }

        override fun onError(error: AbideApiError) {
            Log.e(TAG, "Could not retrieve author prayers.")
        }
    }

    companion object {
        /**
         * Serves as both the log tag and the request tag that onStop cancels.
         */
        private const val TAG = "AuthorDetailActivity"
        private const val AUTHOR_NAME = "author_name"
    }
}

/*
 * Shows the account's plans in a vertical list. onCreate builds a view model and an adapter over
 * the shared mPlans list, then requests the plans from the account's plans link, tagged with TAG.
 * PlansCallback refills mPlans in place, passes the index of the first plan flagged current to the
 * adapter and refreshes the list. onStop cancels any request still carrying the tag.
 */
package `is`.abide.ui

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.R
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Plan
import `is`.abide.core.AbideServices
import `is`.abide.repository.TopicRepository
import `is`.abide.ui.newimpl.guides.TopicViewModel

class PlansActivity : BaseActivity() {
    /**
     * The adapter keeps this same list object, so the callback must change it in place rather than
     * assign a new list.
     */
    private val mPlans: ArrayList<Plan> = arrayListOf()
    private var mAdapter: PlansAdapter? = null
    private lateinit var topicViewModel: TopicViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plans)
        // This must run before the adapter is built, because the adapter keeps the view model.
        initViewModel()
        if (mAdapter == null) {
            mAdapter = PlansAdapter(this, mPlans, R.layout.list_item_plan, topicViewModel)
        }
        val layoutManager = LinearLayoutManager(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_plans)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter

        // Fetch plans from server
        val api = AbideServices.get().abideApi
        val session = AbideServices.get().session
        val account = session.account
        val plansHref = account.plansHref
        api.getPlans(plansHref, PlansCallback(this), TAG)
    }

    private fun initViewModel() {
        val factory = TopicViewModel.Factory(TopicRepository(abideApp.preferences,abideApp.endpoint))
        topicViewModel=ViewModelProvider(this, factory)[TopicViewModel::class.java]
    }

    override fun onStop() {
        AbideServices.get().abideApi.cancelRequestsByTag(TAG)
        super.onStop()
    }

    override fun getScreenName(): String {
        return "browse_guides_screen"
    }

    private inner class PlansCallback(activity: BaseActivity) : BaseCallback<Array<Plan>>(activity) {

        override fun onSuccess(response: Array<Plan>) {
            // The list is cleared first, so a repeated response replaces the rows rather than
            // appending duplicates.
            mPlans.clear()
            mPlans.addAll(response.toList())
            // Only the first current plan is passed on. With none, the adapter keeps its previous
            // index, which starts at 0.
            for (index in response.indices) {
                val plan = response[index]
                if (plan.isCurrent) {
                    mAdapter!!.setCurrentItemIndex(index)
                    break
                }
            }
            // A full refresh is needed because the whole list may have changed size and content.
            mAdapter!!.notifyDataSetChanged()
        }

        override fun onError(error: AbideApiError) {
            Log.e(PlansCallback::class.java.simpleName, error.message)
        }

    }

    companion object {
        val REQUEST_CHANGE_PLAN = 672
        private val TAG = PlansActivity::class.java.simpleName
    }

}

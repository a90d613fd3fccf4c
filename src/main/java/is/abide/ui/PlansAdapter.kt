/*
 * Binds Plan items to rows of a given layout, showing an image, a title, a new badge and an
 * outline for the current plan. Tapping a row fetches that plan's full details and shows them in a
 * dialog. One last-click time, shared by all rows, drops taps that come within a second of the
 * previous accepted tap. The dialog's buttons set the host activity's result with the plan link.
 * Replacing either records the topic as recently played on a home screen or finishes any other
 * host.
 */
package `is`.abide.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.NetworkImageView
import `is`.abide.R
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Plan
import `is`.abide.api.model.Topic
import `is`.abide.core.AbideServices
import `is`.abide.ui.newimpl.guides.TopicViewModel
import `is`.abide.ui.newimpl.home.HomeActivity

class PlansAdapter(private val activity: BaseActivity, private val mItems: List<Plan>,
                   private val mPlanLayout: Int, private val topicViewModel: TopicViewModel?) : RecyclerView.Adapter<PlansAdapter.ViewHolder>() {
    private var mCurrentItemIndex: Int = 0
    var topic: Topic? = null
    /**
     * This starts at construction time, so taps in the first second after the adapter is made are
     * ignored too.
     */
    private var lastClickTime: Long = System.currentTimeMillis()
    private val CLICK_TIME_INTERVAL: Long = 1000

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(mPlanLayout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]
        holder.planImageView.setImageUrl(item.imageUrl, sImageLoader)
        holder.titleTextView.text = item.title
        val newVisibility = if (item.isNew) View.VISIBLE else View.INVISIBLE
        holder.newBadgeView.visibility = newVisibility
        // INVISIBLE rather than GONE keeps each row the same size whether or not the badge or
        // outline shows.
        val currentVisibility = if (item.isCurrent) View.VISIBLE else View.INVISIBLE
        holder.outlinedBox.visibility = currentVisibility
        // Each bind installs a fresh listener, so a recycled view opens the plan it now shows, not
        // the one it showed before.
        holder.setPlan(item)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun setCurrentItemIndex(currentItemIndex: Int) {
        mCurrentItemIndex = currentItemIndex
    }

    inner class ViewHolder(var mItemView: View) : RecyclerView.ViewHolder(mItemView) {
        val titleTextView: TextView
        val planImageView: NetworkImageView
        val newBadgeView: View
        var outlinedBox: View
        var mPlan: Plan? = null

        init {
            titleTextView = mItemView.findViewById(R.id.text_view_title)
            planImageView = mItemView.findViewById(R.id.image_view_plan)
            newBadgeView = mItemView.findViewById(R.id.text_view_new)
            outlinedBox = mItemView.findViewById(R.id.view_outlined_box)
        }

        fun setPlan(plan: Plan) {
            mPlan = plan
            mItemView.setOnClickListener(OnClickForDetailListener())
        }

        inner class OnClickForDetailListener : View.OnClickListener {

            override fun onClick(v: View) {
                val timeNow = System.currentTimeMillis()
                // With the last accepted tap at 10000 ms, a tap at 10600 ms is dropped and leaves
                // the time unchanged. A tap at 11000 ms passes and becomes the new reference.
                if (timeNow - lastClickTime < CLICK_TIME_INTERVAL)
                    return
                else
                    lastClickTime = timeNow
                val href = mPlan?.href
                // A plan with no link does nothing on tap, though the tap still resets the click
                // time.
                if (!href.isNullOrEmpty()) {
                    val plan = mPlan
                    // The request is tagged with the adapter's full class name, which is a
                    // different tag from the one PlansActivity cancels in onStop.
                    sAbideApi.getPlan(plan!!.href, object : BaseCallback<Plan>(activity) {

                        override fun onSuccess(response: Plan) {
                            showPlanDetailAlertDialog(response)
                        }

                        override fun onError(error: AbideApiError) {
                            Log.e(TAG, error.message)
                        }

                    }, TAG)
                }
            }
        }
    }

    fun showPlanDetailAlertDialog(plan: Plan) {

        val intent = Intent()
        // Both buttons return this intent carrying only the plan link: continue returns it with
        // RESULT_CANCELED and replace with RESULT_OK.
        intent.putExtra(Plan.PLAN_HREF_EXTRA, plan.href)

        val screenName = activity.getScreenName()!!
        val alertDialog = PlanDetailDialogFragment.newInstance(plan, screenName)
        alertDialog.setOnContinueListener { dialog, whichButton ->
            activity.setResult(Activity.RESULT_CANCELED, intent)
            dialog.dismiss()
        }
        alertDialog.setOnReplaceListener { dialog, whichButton ->
            dialog.dismiss()
            activity.setResult(Activity.RESULT_OK, intent)
            // On a HomeActivity the screen stays open and only the dialog closes. Any other host,
            // such as PlansActivity, finishes so that its caller receives the result.
            when (activity) {
                is HomeActivity -> {
                    // topic is set from outside the adapter. When it is null, no recent topic is
                    // recorded.
                    topic?.let {
                        topicViewModel?.setRecentTopicPlayed(it.name)
                    }
                    alertDialog.dismiss()
                }
                else -> {
                    activity.finish()
                }
            }
        }

        val fragmentManager = activity.supportFragmentManager
        // Allowing state loss lets the dialog be added even when the response arrives after the
        // activity saved its state, though the dialog then is not restored.
        fragmentManager.beginTransaction()
                .add(alertDialog, PlanDetailDialogFragment.TAG)
                .commitAllowingStateLoss()
    }

    companion object {
        private val TAG = PlansAdapter::class.java.name
        /**
         * These are read once, when the companion is first used, and are shared by every adapter.
         */
        private val sAbideApi = AbideServices.get().abideApi
        private val sImageLoader = AbideServices.get().imageLoader
    }

}

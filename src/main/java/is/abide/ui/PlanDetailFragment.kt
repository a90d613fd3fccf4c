/*
 * Shows the user's current plan (title, stats, header image and a list of parts) and lets them
 * change plan, open the plan's detail dialog or set a daily reminder time. On each resume it
 * fetches the account and then the plan at the account's current plan href. populateWithPlan then
 * fills the views and refills the mPlanParts list that the adapter reads. Changing plan starts
 * PlansActivity for a result and marks the chosen plan current with a partial update. The reminder
 * picker stores the chosen time in fields that its dismiss listener later sends. Every request
 * here is tagged with TAG and cancelled in onStop.
 */
package `is`.abide.ui

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.NetworkImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import `is`.abide.R
import `is`.abide.api.AbideApi
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Account
import `is`.abide.api.model.Plan
import `is`.abide.api.model.PlanPart
import `is`.abide.core.AbideServices
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.AnalyticsEventLogger
import `is`.abide.utils.PlanPartLauncher
import java.util.Calendar

class PlanDetailFragment : Fragment(),
        AnalyticsScreen {

    /**
     * This is the same list instance handed to the adapter, so populateWithPlan clears and refills
     * it in place and then calls notifyDataSetChanged instead of replacing it.
     */
    private val mPlanParts = ArrayList<PlanPart>(16)
    /**
     * Null until the first plan fetch or update succeeds, and replaced by each later server
     * response; the header tap and the reminder upload do nothing while it is null.
     */
    var mPlan: Plan? = null

    private var mAdapter: PlanPartsAdapter? = null
    private val abideApi: AbideApi
    private val imageLoader: ImageLoader
    private var mTitleTextView: TextView? = null
    private var mStatsTextView: TextView? = null
    private var mImageView: NetworkImageView? = null
    private var mChangeGuidePromotedTextView: TextView? = null
    private var mWhiteChangeGuideButton: Button? = null
    private var mBlueChangeGuideButton: Button? = null
    private var mToolbarLayout: CollapsingToolbarLayout? = null
    /**
     * The picker's chosen time waits here between onTimeSet and onDismiss; mHasReminderChanged
     * records that a time was actually set, so a dialog dismissed without setting one sends
     * nothing.
     */
    private var mMinuteOfHour: Int = 0
    private var mHourOfDay: Int = 0
    private var mHasReminderChanged: Boolean = false

    init {
        abideApi = AbideServices.get().abideApi
        imageLoader = AbideServices.get().imageLoader
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_plan_detail, container, false)

        // The adapter is built once per fragment instance and reused when the view is recreated;
        // its launcher casts the host activity to BaseActivity, so the host must be one.
        if (mAdapter == null) {
            mAdapter = PlanPartsAdapter(
                    activity,
                    mPlanParts,
                    PlanPartClickListener(
                            PlanPartLauncher(activity as BaseActivity,
                                    AmplitudeLogger.EventLocation.GUIDE_DETAIL_SCREEN_STEP_CELL))
            )
        }

        val recyclerView = view!!.findViewById<View>(R.id.recycler_view_plan_parts) as RecyclerView

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = mAdapter

        mTitleTextView = view.findViewById(R.id.text_view_plan_title)
        mStatsTextView = view.findViewById(R.id.text_view_plan_stats)
        mImageView = view.findViewById(R.id.image_view_plan)

        val clock = view.findViewById<View>(R.id.image_button_clock) as ImageView
        clock.setOnClickListener {showTimePickerDialog()}

        mChangeGuidePromotedTextView = view.findViewById(R.id.change_guide_promoted_text)

        // Both change buttons share this listener; the chosen plan comes back through
        // onActivityResult with REQUEST_CHANGE_PLAN.
        val changePlanListener: View.OnClickListener = View.OnClickListener {
            val intent = Intent(activity, PlansActivity::class.java)
            startActivityForResult(intent, PlansActivity.REQUEST_CHANGE_PLAN)
        }

        mBlueChangeGuideButton = view.findViewById<Button>(R.id.button_change_guide_blue).apply {
            setOnClickListener(changePlanListener) }
        mWhiteChangeGuideButton = view.findViewById<Button>(R.id.button_change_guide_white).apply {
            setOnClickListener(changePlanListener) }

        // App bar height follows the screen width at a 360:200 ratio
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appbarlayout)
        val layoutParams = appBarLayout.layoutParams
        // For example, a width of 1080 px gives 1080 * 200 / 360 = 600. A width of 1081 gives
        // 600.55, which ceil rounds up to 601.
        layoutParams.height = Math.ceil(
                resources.displayMetrics.widthPixels * 200.0 / 360).toInt()
        appBarLayout.layoutParams = layoutParams

        mToolbarLayout = view.findViewById(R.id.toolbar_layout)
        mToolbarLayout!!.setOnClickListener {
            if (mPlan != null) {
                // The result intent is built before the dialog so that the replace listener can
                // capture it; replacing returns RESULT_OK with the plan's href and title and
                // finishes the host activity.
                val data = Intent()
                data.putExtra(Plan.PLAN_HREF_EXTRA, mPlan!!.href)
                data.putExtra(Plan.TITLE_EXTRA, mPlan!!.title)

                val dialogFragment = PlanDetailDialogFragment.newInstance(mPlan!!, screenName)
                dialogFragment.setOnContinueListener { dialog, _ ->
                    dialog.dismiss()
                }

                dialogFragment.setOnReplaceListener { dialog, _ ->
                    dialog.dismiss()
                    activity?.setResult(Activity.RESULT_OK, data)
                    activity?.finish()
                }

                fragmentManager?.beginTransaction()?.add(dialogFragment,
                        PlanDetailDialogFragment.TAG)?.commit()
            }
        }

        // This requests the account and only logs whether it succeeded or failed.
        showDialogIfNeeded()

        return view
    }

    override fun onResume() {
        super.onResume()
        // The plan is refetched on every resume, so returning from another screen shows the
        // current part states.
        fetchCurrentPlan()
        context?.let { AnalyticsEventLogger(it).logEvent(screenName) }
    }

    override fun onStop() {
        // Every request in this fragment passes TAG, so this drops all of the fragment's pending
        // requests once it stops.
        AbideServices.get().abideApi.cancelRequestsByTag(TAG)
        super.onStop()
    }

    private fun showDialogIfNeeded() {
        // Reads the href from AbideServices.account, whereas fetchCurrentPlan reads it from
        // session.account.
        val accountHref = AbideServices.get().account.href
        abideApi.getAccount(accountHref,
                object : BaseCallback<Account>(activity as BaseActivity) {
                    override fun onSuccess(response: Account) {
                        Log.d(TAG, "Account state has been updated in AbideServices")
                    }

                    override fun onError(error: AbideApiError) {
                        error.printStackTrace()
                        Log.e(TAG, error.message)
                    }
                }, TAG)
    }

    private fun showTimePickerDialog() {
        var hourToShow: Int
        var minuteToShow: Int
        // With no plan loaded, the picker opens at the current local time; otherwise it opens at
        // the plan's saved reminder time. The final false argument selects a 12-hour display.
        if (null == mPlan) {
            val calendar = Calendar.getInstance()
            hourToShow = calendar.get(Calendar.HOUR_OF_DAY)
            minuteToShow = calendar.get(Calendar.MINUTE)
        } else {
            hourToShow = mPlan!!.notifyAtHourOfDay
            minuteToShow = mPlan!!.notifyAtMinuteOfHour
        }

        val dialog = TimePickerDialog(
                activity, PickerTimeSetListener(), hourToShow, minuteToShow, false)
        // The upload happens in the dismiss listener, which runs after the dialog closes,
        // including after a time is set.
        dialog.setOnDismissListener(PickerDismissListener())
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PlansActivity.REQUEST_CHANGE_PLAN) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A fresh Plan carrying only current = true is sent to the href that PlansActivity
                // returned, which makes that plan current; the response then repopulates the
                // screen.
                val plan = Plan().apply { current = true }
                abideApi.updatePlan(data.getStringExtra(Plan.PLAN_HREF_EXTRA),
                        plan, object : BaseCallback<Plan>(
                        activity as BaseActivity) {
                    override fun onSuccess(response: Plan) {
                        populateWithPlan(response)
                    }

                    override fun onError(error: AbideApiError) {
                        Log.e(TAG, error.message)
                    }
                }, TAG)
            }
        } else if (requestCode == REQUEST_PLAYBACK_STATE) {
            // Results for REQUEST_PLAYBACK_STATE come from activities started elsewhere with this
            // fragment's request code; this branch needs mPlan to be loaded. On RESULT_OK with the
            // reminder on, a snackbar shows the reminder time and offers to reopen the picker, and
            // the plan is refetched in every case.
            if (resultCode == Activity.RESULT_OK && mPlan!!.isNotifying) {
                GuideReminderDialogFactory.showReminderSnackbar(view,
                        mPlan!!.notifyAtHourOfDay,
                        mPlan!!.notifyAtMinuteOfHour,
                        Runnable { showTimePickerDialog() })
            }
            fetchCurrentPlan()
        }
    }

    /**
     * This is the first step of a two-step chain: the account gives the current plan href, and
     * fetchPlan loads that plan.
     */
    private fun fetchCurrentPlan() {
        val account = AbideServices.get().session.account
        abideApi.getAccount(account.href, object : BaseCallback<Account>(
                activity as BaseActivity) {
            override fun onSuccess(response: Account) {
                fetchPlan(response.currentPlanHref)
            }

            // An account error ends the chain and leaves the screen as it was.
            override fun onError(error: AbideApiError) {

            }
        }, TAG)
    }

    private fun fetchPlan(planUrl: String) {
        abideApi.getPlan(planUrl, object : BaseCallback<Plan>(activity as BaseActivity) {
            override fun onSuccess(response: Plan) {
                populateWithPlan(response)
            }

            override fun onError(error: AbideApiError) {
                Log.e(TAG, "Error on fetching prayer plan: " + error.message, error)
            }
        }, TAG)
    }

    /**
     * Requires onCreateView to have run, because the view fields are dereferenced with !!.
     */
    private fun populateWithPlan(plan: Plan) {
        mPlan = plan

        mTitleTextView!!.text = plan.title
        if (mAdapter != null) {
            mAdapter!!.planTitle = plan.title
        }
        mStatsTextView!!.text = plan.statsText
        mImageView!!.setImageUrl(plan.imageUrl, imageLoader)

        mPlanParts.clear()
        mPlanParts.addAll(plan.parts.toList())

        // Example: with numParts 5 and parts[4] not UNLOCKED, the white button shows and the promo
        // text hides. With numParts 0, or with the last part UNLOCKED, the blue button and the
        // promo show. The code indexes parts by numParts, so the two must agree.
        if (plan.numParts != 0
                && plan.parts[plan.numParts - 1].state !== PlanPart.State.UNLOCKED) {
            mBlueChangeGuideButton!!.visibility = View.GONE
            mWhiteChangeGuideButton!!.visibility = View.VISIBLE
            mChangeGuidePromotedTextView!!.visibility = View.GONE
        } else {
            mBlueChangeGuideButton!!.visibility = View.VISIBLE
            mWhiteChangeGuideButton!!.visibility = View.GONE
            mChangeGuidePromotedTextView!!.visibility = View.VISIBLE
        }

        // Redraws the list from the refilled mPlanParts.
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Only records the picked time and flags the change; the network update waits for dismissal.
     */
    private inner class PickerTimeSetListener : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(layout: TimePicker, hour: Int, minute: Int) {
            mHourOfDay = hour
            mMinuteOfHour = minute
            mHasReminderChanged = true
        }
    }

    inner class PickerDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            if (mHasReminderChanged) {
                // The flag is cleared first, so each picker session sends at most one update.
                mHasReminderChanged = false
                // A fresh Plan carries only the reminder fields. It is sent to the loaded plan's
                // href, so nothing is sent until a plan has loaded.
                val planHref = mPlan?.href ?: return
                val plan = Plan()
                // Picking a time always switches the reminder on as well.
                plan.isNotifying = true
                plan.notifyAtHourOfDay = mHourOfDay
                plan.notifyAtMinuteOfHour = mMinuteOfHour
                abideApi.updatePlan(planHref, plan, object : BaseCallback<Plan>(
                        activity as BaseActivity) {
                    override fun onSuccess(response: Plan) {
                        // Storing the response means the next picker opens at the saved time; the
                        // snackbar's action reopens the picker.
                        mPlan = response
                        dialog.dismiss()
                        GuideReminderDialogFactory.showReminderSnackbar(view,
                                mPlan!!.notifyAtHourOfDay,
                                mPlan!!.notifyAtMinuteOfHour,
                                Runnable { showTimePickerDialog() })
                    }

                    override fun onError(error: AbideApiError) {
                        Log.e("showTimePickerDialog", error.message)
                    }
                }, TAG)
            }
        }
    }

    /**
     * This name is logged as an analytics event on each resume and is passed to the detail dialog.
     */
    override fun getScreenName(): String {
        return "guide_detail_screen"
    }

    companion object {
        /**
         * Request code that onActivityResult matches to refetch the plan after playback.
         */
        const val REQUEST_PLAYBACK_STATE = 734
        private const val TAG = "PlanDetail"
    }
}

/*
 * Shows one plan's details in a dialog and offers a single action button for that plan.
 * newInstance packs the plan and its entry source into the fragment arguments, and onCreateDialog
 * reads them back to fill the views. The button's behaviour depends on whether a session token
 * exists and whether the plan is current. For a plan that is not current, the button opens a
 * confirmation; accepting it calls replace, which sends the update and, only on success, sets the
 * activity result and forwards to onReplaceListener. onResume logs an analytics event tagged with
 * the entry source.
 */
package `is`.abide.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.android.volley.toolbox.NetworkImageView
import `is`.abide.R
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Plan
import `is`.abide.api.model.setCurrent
import `is`.abide.core.AbideServices
import `is`.abide.utils.AnalyticsEventLogger

class PlanDetailDialogFragment : DialogFragment() {
    /**
     * Both listeners are read when a click or server reply fires, not when the dialog is built, so
     * setting them after the dialog is shown still takes effect; Continue passes the dialog and 0
     * as which.
     */
    var onContinueListener: ((DialogInterface, Int) -> Unit)? = null
    var onReplaceListener: ((DialogInterface, Int) -> Unit)? = null
    private var plan: Plan? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.dialog_plan_detail)
        val imageLoader = AbideServices.get().imageLoader
        val args = arguments
        // This is null when there are no arguments; only true selects the in-progress branch
        // below, so null and false both lead to the choose button.
        val isCurrent = args?.getBoolean(Plan.IS_CURRENT_EXTRA)

        val textViewNew = dialog.findViewById<TextView>(R.id.text_view_new)
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the title does not
        // shift between new and old plans.
        textViewNew.visibility = if (args != null && args.getBoolean(Plan.IS_NEW)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        val imageViewPlan = dialog.findViewById<NetworkImageView>(R.id.image_view_plan)
        imageViewPlan.setImageUrl(args?.getString(Plan.IMAGE_URL_EXTRA), imageLoader)

        val textViewTitle = dialog.findViewById<TextView>(R.id.text_view_title)
        val title = args?.getString(Plan.TITLE_EXTRA)
        textViewTitle.text = title

        val textViewStats = dialog.findViewById<TextView>(R.id.text_view_stats)
        // Missing arguments count as 0 parts and 0 finished.
        textViewStats.text = Plan.getStatsText(
                args?.getInt(Plan.NUM_PARTS_EXTRA) ?: 0,
                args?.getInt(Plan.NUM_FINISHED_EXTRA) ?: 0)

        // Author data is a nested bundle read with literal string keys; if it is absent, all four
        // author views get null text or a null image URL.
        val author = args?.getBundle(Plan.PLAN_AUTHOR_EXTRA)

        val textViewAuthorName = dialog.findViewById<TextView>(R.id.text_view_author_name)
        textViewAuthorName.text = author?.getString("Author.NAME_EXTRA")

        val textViewAuthorTitle = dialog.findViewById<TextView>(R.id.text_view_author_title)
        textViewAuthorTitle.text = author?.getString("Author.TITLE_EXTRA")

        val textViewAuthorBio = dialog.findViewById<TextView>(R.id.text_view_author_bio)
        textViewAuthorBio.text = author?.getString("Author.BIO_EXTRA")

        val imageViewAuthor = dialog.findViewById<NetworkImageView>(R.id.image_view_author)
        imageViewAuthor.setImageUrl(author?.getString("Author.IMAGE_URL_EXTRA"), imageLoader)

        val textViewPlanDescription = dialog.findViewById<TextView>(R.id.text_view_plan_description)
        textViewPlanDescription.text = args?.getString(Plan.DESCRIPTION_EXTRA)

        // Resolved once here and used only as the background of the in-progress button.
        val color = ContextCompat.getColor(requireContext(), R.color.warm_grey)

        val button = dialog.findViewById<Button>(R.id.button_plan_detail)
        button.setOnClickListener {
            if (AbideServices.get().sessionAccessToken.isNullOrEmpty()) {
                button.setOnClickListener {
                    AlertDialog.Builder(requireContext()).setMessage(R.string.alert_text_must_login)
                            .setPositiveButton(R.string.button_ok) { localDialog, _ ->
                                localDialog.dismiss()
                            }.show()
                }
            } else if (isCurrent == true) {
                button.setBackgroundColor(color)
                button.setText(R.string.button_plan_in_progress)
                button.setOnClickListener {
                    onContinueListener?.invoke(dialog, 0)
                }
            } else {
                button.setText(R.string.button_plan_choose)
                button.setOnClickListener {
                    val intent = Intent()
                    val currentPlanTitle = args?.getString(Plan.CURRENT_PLAN_TITLE_EXTRA)
                    val currentPlan = plan
                    if (currentPlan != null && currentPlanTitle != null) {
                        showReplaceGuideConfirmDialog(
                                requireActivity(), currentPlanTitle, currentPlan.title,
                                currentPlan.href, onReplaceListener)
                        intent.putExtra(Plan.PLAN_HREF_EXTRA, currentPlan.href)
                    }
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                }
            }
        }

        // The button's behaviour is fixed here from the token present when the dialog is created:
        // no token shows a must-login alert, a current plan gets Continue, and any other plan gets
        // the choose and replace flow; logging in while the dialog stays open does not change it.
        if (AbideServices.get().sessionAccessToken.isNullOrEmpty()) {
            button.setOnClickListener {
                AlertDialog.Builder(requireActivity()).setMessage(R.string.alert_text_must_login)
                        .setPositiveButton(R.string.button_ok) { localDialog, _ ->
                            localDialog.dismiss()
                        }.show()
            }
        } else if (isCurrent == true) {
            button.setBackgroundColor(color)
            button.setText(R.string.button_plan_in_progress)
            button.setOnClickListener {
                onContinueListener?.invoke(dialog, 0)
            }
        } else {
            button.setText(R.string.button_plan_choose)

            // These values are captured once now; any null becomes an empty string when passed to
            // the confirmation dialog.
            val currentPlanTitle = args?.getString(Plan.CURRENT_PLAN_TITLE_EXTRA)
            val planTitle = title
            val planHref = args?.getString(Plan.PLAN_HREF_EXTRA)

            button.setOnClickListener {
                // The trailing lambda is passed in as the confirmation's onReplaceListener
                // parameter, so it runs only after the server accepts the update, and it then
                // calls the fragment's own onReplaceListener property.
                showReplaceGuideConfirmDialog(
                        requireActivity(), currentPlanTitle ?: "", planTitle ?: "",
                        planHref ?: "") { replaceDialog, which ->
                    val intent = Intent()
                    // The href may be null here if the argument bundle lacked it.
                    intent.putExtra(Plan.PLAN_HREF_EXTRA, planHref)
                    // setResult runs only once Replace has been accepted, so the host holds
                    // RESULT_OK with this href only for a plan the user chose.
                    activity?.setResult(Activity.RESULT_OK, intent)
                    onReplaceListener?.invoke(replaceDialog, which)
                }
            }
        }

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Context is null once the fragment is detached, and then no event is logged.
        val context = context
        if (context != null) {
            val logger = AnalyticsEventLogger(context)
            val args = arguments
            val enteredFrom = args?.getString(ENTERED_FROM)
            if (enteredFrom != null) {
                logger.put(ENTERED_FROM, enteredFrom)
            }
            // Runs on every resume, so returning to the dialog from the background logs the event
            // again.
            logger.logEvent(GUIDE_DETAIL_DIALOG)
        }
    }

    /**
     * Titles are formatted into the message string in order, current plan first and new plan
     * second. The dialog is built from the given activity rather than the fragment's context.
     */
    internal fun showReplaceGuideConfirmDialog(
            activity: Activity,
            currentPlanTitle: String,
            newPlanTitle: String,
            newPlanHref: String,
            onReplaceListener: ((DialogInterface, Int) -> Unit)?
    ) {
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setTitle(R.string.replace_current_guide_title)

        val message = String.format(
                activity.getText(R.string.replace_current_guide_message).toString(),
                currentPlanTitle, newPlanTitle)
        dialog.setMessage(message)
        // AlertDialog closes itself after a button click, so the update request keeps running
        // after the confirmation is gone and the listener later gets the closed dialog.
        dialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                "Replace",
                { localDialog, which ->
                    replace(
                            newPlanHref,
                            onReplaceListener,
                            localDialog,
                            which)
                })
        dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                activity.getText(android.R.string.cancel),
                { localDialog, _ -> localDialog.dismiss() })
        dialog.show()
    }

    private fun replace(
            newPlanHref: String,
            onReplaceListener: ((DialogInterface, Int) -> Unit)?,
            dialog: DialogInterface,
            which: Int
    ) {
        // The request body is a fresh Plan whose only set value is the current flag, sent to the
        // href of the plan being chosen.
        val plan = Plan()
        plan.setCurrent(true)
        val abideApi = AbideServices.get().abideApi
        // The host must be a BaseActivity; the cast throws otherwise, and it also throws when the
        // fragment is detached and getActivity returns null.
        val baseActivity = getActivity() as BaseActivity
        // TAG is passed as the request tag.
        abideApi.updatePlan(
                newPlanHref,
                plan,
                object : BaseCallback<Plan>(baseActivity) {
                    override fun onSuccess(response: Plan) {
                        // The listener runs only on success; on error the failure is just logged,
                        // so no activity result is set and the caller is not notified.
                        onReplaceListener?.invoke(dialog, which)
                    }

                    override fun onError(error: AbideApiError) {
                        Log.e(TAG, error.message)
                    }
                },
                TAG)
    }

    companion object {
        /**
         * JvmField exposes TAG as a plain static field to Java callers.
         */
        @JvmField
        val TAG = "PlanDetailDialog"
        private const val ENTERED_FROM = "entered_from"
        private const val GUIDE_DETAIL_DIALOG = "guide_detail_dialog"

        @JvmStatic
        fun newInstance(plan: Plan, enteredFrom: String): PlanDetailDialogFragment {
            val fragment = PlanDetailDialogFragment()
            val bundle = plan.toBundle()
            // The given plan's own title is stored as the current plan title, which the replace
            // confirmation later reads as its first title.
            bundle.putString(Plan.CURRENT_PLAN_TITLE_EXTRA, plan.title)
            // The entry source is read back in onResume for the analytics event.
            bundle.putString(ENTERED_FROM, enteredFrom)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/** Sets what Continue does, for the callers that set it as a listener (the plan lists). */
fun PlanDetailDialogFragment.setOnContinueListener(listener: (DialogInterface, Int) -> Unit) {
    onContinueListener = listener
}

/** Sets what Replace does once the server took the new plan, for the callers that set it as a listener. */
fun PlanDetailDialogFragment.setOnReplaceListener(listener: (DialogInterface, Int) -> Unit) {
    onReplaceListener = listener
}

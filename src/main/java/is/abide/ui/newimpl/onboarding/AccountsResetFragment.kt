/*
 * Lets the user request a password reset for an email address, handing the request to the hosting
 * activity. onAttach stores the host as the listener when it implements
 * OnboardingFragmentInteractionListener. onCreateView then inflates the layout, prefills the email
 * field from the listener and wires the button, and onViewCreated styles the field. The button
 * handler checks that the field is not empty and allows one request per 5 seconds, tracked in
 * lastTapTime; otherwise it shows an alert. onResume focuses the field and raises the keyboard,
 * and onDetach clears the listener so later taps send nothing.
 */
package `is`.abide.ui.newimpl.onboarding

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import `is`.abide.R
import `is`.abide.core.AbideServices
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.util.onboardStyle

/**
 * Fragment that allows the user to request a password reset.
 */
class AccountsResetFragment : Fragment(), AnalyticsScreen {
    /**
     * These views are assigned in onCreateView and stay null until then.
     */
    private var emailTextInput: EditText? = null
    private var progressBar: ProgressBar? = null

    /**
     * This is null when the host does not implement the interface. In that case the prefill and
     * the reset call are skipped through the safe calls.
     */
    private var listener: OnboardingFragmentInteractionListener? = null

    /**
     * This holds the elapsedRealtime value, in milliseconds since boot, of the last request sent.
     * Starting at 0 lets the first tap pass unless the device booted less than 5 s ago.
     */
    private var lastTapTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_accounts_reset, container, false)
        emailTextInput = rootView.findViewById(R.id.text_input_email)
        emailTextInput?.setText(listener?.email)

        // The listener returns true, consuming the action, only for IME_ACTION_NEXT; other editor
        // actions fall through to default handling.
        emailTextInput?.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener actionId == EditorInfo.IME_ACTION_NEXT
        }

        progressBar = rootView.findViewById(R.id.progressbar)

        val emailButton = rootView.findViewById<Button>(R.id.button_email_me)
        emailButton.setOnClickListener {
            if (!emailTextInput!!.text.isNullOrEmpty()) {
                // Example: with the last request at 10000 ms, a tap at 13000 gives 3000, under the
                // 5000 limit, so the dialog is shown. A tap at 15000 gives 5000 and passes.
                // elapsedRealtime is not affected by wall-clock changes.
                if (SystemClock.elapsedRealtime() - lastTapTime >= 5000L) {
                    progressBar?.visibility = View.VISIBLE
                    listener?.resetPassword(emailTextInput!!.text.toString())
                    // The timestamp is updated only when a request is sent, so rejected taps do
                    // not extend the wait.
                    lastTapTime = SystemClock.elapsedRealtime()
                    progressBar?.visibility = View.GONE
                } else {
                    // This dialog explains the throttle, and its OK button only closes it.
                    val alertDialog = AlertDialog.Builder(requireContext()).create()
                    alertDialog.setTitle(R.string.reset_password_error_title)
                    alertDialog.setMessage(getText(R.string.reset_password_error_message))
                    alertDialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        getString(android.R.string.ok)
                    ) { _, _ -> }
                    alertDialog.show()
                }
            } else {
                // Only emptiness is checked here; any non-empty text is passed to the listener
                // unvalidated.
                showInvalidEmailError()
            }
        }

        return rootView
    }

    @Suppress("UNUSED")
    private fun openSupportScreen() {
        // The URL is built from the API's FAQ address with the fragment "faq-reset-password"
        // appended, then opened as a view intent in a new task.
        val supportUrl = Uri.parse(AbideServices.get().abideApi.faqUrl).buildUpon()
            .fragment("faq-reset-password").build()
        val intent = Intent(Intent.ACTION_VIEW, supportUrl)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity?.startActivity(intent)
    }

    private fun showInvalidEmailError() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_valid_email)
            .setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // The field is focused before the keyboard is shown because showSoftInput targets that
        // view; the flags value is 0.
        emailTextInput?.requestFocus()
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(emailTextInput, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The styling is applied here, after onCreateView has assigned emailTextInput.
        emailTextInput?.onboardStyle(requireContext())
    }

    override fun getScreenName(): String {
        // This is the name reported for this screen through AnalyticsScreen.
        return "password_reset_screen"
    }
}

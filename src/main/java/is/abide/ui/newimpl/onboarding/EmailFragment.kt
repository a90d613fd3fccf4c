/*
 * Runs the email step of onboarding: the user types an email and an account is created through the
 * activity-scoped OnBoardingViewModel with a generated password. The host activity must implement
 * OnboardingFragmentInteractionListener, which holds the email across screens and refills the
 * field when the view is built. A submit hides Next behind a progress bar and clears the enabled
 * flag. Any loading emission or the account-exists callback swaps them back and sets the flag
 * again. On resume the field takes focus and the soft keyboard opens, waiting for window focus
 * when needed.
 */
package `is`.abide.ui.newimpl.onboarding

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.util.onboardStyle
import `is`.abide.ui.newimpl.util.toGone
import `is`.abide.ui.newimpl.util.toInvisible
import `is`.abide.ui.newimpl.util.toVisible
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

@AndroidEntryPoint
class EmailFragment : Hilt_EmailFragment(), AnalyticsScreen {
    /**
     * Scoped to the host activity, so other fragments of that activity share the same instance and
     * its LiveData.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    private var nextButton: Button? = null
    private var emailEditText: EditText? = null
    private var pbEmail: ProgressBar? = null
    private var signInButton: TextView? = null
    private var arrowBack: ImageView? = null
    private var logo: ImageView? = null
    private var darkModeLogo: ImageView? = null
    /**
     * Gates the Next button's click handler, where false shows an error dialog instead of
     * submitting.
     */
    private var enableButton = false
    private var listener: OnboardingFragmentInteractionListener? = null
    /**
     * Always written together with enableButton through setNextButtonEnabled.
     */
    private var nextButtonEnabled = true
    private var title: TextView? = null


    @Inject
    lateinit var preferences: UserPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_email, container, false)
        nextButton = view.findViewById(R.id.button_next)
        emailEditText = view.findViewById(R.id.text_input_email)
        pbEmail = view.findViewById(R.id.pb_email)
        signInButton = view.findViewById(R.id.tv_sign_in)
        arrowBack = view.findViewById(R.id.arrow_back)
        logo = view.findViewById(R.id.logo)
        darkModeLogo = view.findViewById(R.id.logo_dark)
        title = view.findViewById(R.id.titleText)

        // The watcher is attached before the restore below, so that setText also goes through
        // onTextChanged and sets the enabled flag.
        emailEditText?.addTextChangedListener(EmailTextWatcher())

        // restore the email kept by the host activity
        emailEditText?.setText(listener?.email)

        // The keyboard's Next action submits directly, without checking enableButton as the button
        // does.
        emailEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                attemptAccountCreation(emailEditText?.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        isUsingNightModeResources()

        title?.visibility = View.VISIBLE

        nextButton?.setOnClickListener {
            // The flag is false from a submit until a loading emission, the account-exists
            // callback or the next text change sets it again.
            if (enableButton) {
                attemptAccountCreation(emailEditText?.text.toString())
            } else {
                AlertDialog.Builder(requireActivity())
                    .setTitle("Error")
                    .setMessage("Please enter a valid email")
                    .setPositiveButton(R.string.button_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }

        arrowBack?.setOnClickListener {
            requireActivity().finish()
        }

        // Starts a new OnboardingActivity at the welcome screen and passes on the current
        // activity's enterFrom value; the cast fails if the host is another activity.
        signInButton?.setOnClickListener {
            val intent = Intent(requireContext(), OnboardingActivity::class.java)
            intent.putExtra(
                OnboardingActivity.FRAGMENT_INDEX_EXTRA,
                OnboardingActivity.FRAGMENT_INDEX_WELCOME
            )
            intent.putExtra(
                OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA,
                (requireActivity() as OnboardingActivity).enterFrom
            )
            startActivity(intent)
        }
        return view
    }

    /**
     * Keeps both flags at the same value.
     */
    private fun setNextButtonEnabled(isEnabled: Boolean) {
        this.nextButtonEnabled = isEnabled
        enableButton = isEnabled
    }

    /**
     * The email goes into the listener before the request so it survives to other screens. The UI
     * is switched to loading before createAccount, and the trailing lambda opens the
     * account-exists dialog whenever the view model invokes it. The password comes from
     * OnboardingActivity.generatePassword, not from the user.
     */
    private fun attemptAccountCreation(email: String) {
        listener?.email = email
        pbEmail?.toVisible()
        this.nextButton?.toInvisible()
        setNextButtonEnabled(false)
        Analytics.instance.userLogger?.accountSignup("email")
        onBoardingViewModel.createAccount(
            false,
            email,
            OnboardingActivity.generatePassword()
        ) {
            showAccountExistsDialog(email = email)
        }
    }

    /**
     * Restores Next and hides the progress bar as the loading observer does, then offers two
     * choices. Continuing posts AccountConfict to createAccountEvent. Creating new clears the
     * field, which runs the watcher again, and refocuses it with the keyboard.
     */
    private fun showAccountExistsDialog(email: String) {
        pbEmail?.toGone()
        nextButton?.toVisible()
        setNextButtonEnabled(true)

        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.account_creation_login_as, email))
            .setMessage(R.string.account_creation_abide_account_not_new)
            .setPositiveButton(
                getString(R.string.account_creation_continue_as, email)
            ) { _, _ ->
                onBoardingViewModel.createAccountEvent
                    .postValue(OnBoardingViewModel.AccountEvents.AccountConfict)
            }
            .setNegativeButton(R.string.account_creation_create_new) { _, _ ->
                emailEditText?.setText("")
                emailEditText?.focusAndShowKeyboard()
            }
            .show()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * A host that does not implement the listener fails here with a ClassCastException naming the
     * context, so every later listener use can rely on the cast.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnboardingFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${requireContext()} must implement OnboardingFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment keeps no reference to the activity; later calls
        // through listener become no-ops.
        listener = null
    }

    /**
     * Fixed name this screen reports through AnalyticsScreen.
     */
    override fun getScreenName() = "email_input_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailEditText?.onboardStyle(requireContext())

        // Any loading emission brings Next back and sets the enabled flag again.
        onBoardingViewModel.loadingObservable.observe(viewLifecycleOwner) {
            pbEmail?.toGone()
            nextButton?.toVisible()
            setNextButtonEnabled(true)
        }

        // Each emitted message opens its own dialog; both observers follow viewLifecycleOwner and
        // stop when the view is destroyed.
        onBoardingViewModel.showErrorMessage.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireActivity())
                .setTitle("Error")
                .setMessage(it)
                .setPositiveButton(R.string.button_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        emailEditText?.focusAndShowKeyboard()
    }

    /**
     * Posting defers showSoftInput to a later turn of the message loop, after the focus request
     * has been handled.
     */
    private fun showTheKeyboardNow(viewToFocus: View) {
        // only try to open keyboard if the view is focused
        if (viewToFocus.isFocused) {
            viewToFocus.post { // run this as its own event instead of immediately
                val imm =
                    viewToFocus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(viewToFocus, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Declared inside the fragment, so it is callable only here. Without window focus, it
     * registers a listener that opens the keyboard on the first gain of focus and then removes
     * itself; loss-of-focus events leave it registered.
     */
    fun View.focusAndShowKeyboard() {
        this.requestFocus()
        if (this.hasWindowFocus()) {
            showTheKeyboardNow(this)
        } else {
            this.viewTreeObserver.addOnWindowFocusChangeListener(object :
                ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
                    if (hasWindowFocus) {
                        showTheKeyboardNow(this@focusAndShowKeyboard)
                        this@focusAndShowKeyboard.viewTreeObserver.removeOnWindowFocusChangeListener(
                            this
                        )
                    }
                }
            })
        }
    }

    companion object {
        val TAG = "EmailFragment"
    }

    private fun isUsingNightModeResources(): Boolean {
        return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    /**
     * Sets the flag on every change whatever the new text, since onTextChanged checks only for
     * null.
     */
    inner class EmailTextWatcher : TextWatcher {
        /**
         * Starts from the field's current length, or 0 when the field or its text is absent, and
         * is then refreshed before each change.
         */
        private var length = emailEditText?.text?.length ?: 0
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            length = p0?.length ?: 0
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (p0 != null) {
                setNextButtonEnabled(true)
            }
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }


}

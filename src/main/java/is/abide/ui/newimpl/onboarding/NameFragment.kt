/*
 * Collects the user's full name during onboarding and asks the activity-scoped OnBoardingViewModel
 * to save it to the account. The field is prefilled from the stored account's first name. The Next
 * button and the keyboard's Next action both go through nextScreen, where the nextScreenEnabled
 * flag lets only one update request through. When the view model reports a non-null result, the
 * fragment shows a toast and starts HomeActivity in a new task, clearing the existing one. The
 * host context must implement OnboardingFragmentInteractionListener.
 */
package `is`.abide.ui.newimpl.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.core.AbideServices
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.utils.AmplitudeLogger

@AndroidEntryPoint
class NameFragment : Hilt_NameFragment(), AnalyticsScreen {
    private var listener: OnboardingFragmentInteractionListener? = null
    private var nameEditText: EditText? = null
    private var nextButton: Button? = null
    private var pbName: ProgressBar? = null
    private var name: String = ""
    private var firstName: String = ""
    private var lastName: String = ""
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()
    private var nextScreenEnabled = true

    /**
     * Splits on single spaces, so "Ada Lovelace King" gives firstName "Ada" and lastName "Lovelace
     * King". split always returns at least one element, so an empty input leaves both parts empty.
     */
    private fun setName(name: String) {
        this.name = name
        val nameParts = name.split(" ")
        if (nameParts.isNotEmpty()) {
            firstName = nameParts[0]
            lastName = nameParts.drop(1).joinToString(" ")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_name, container, false)
        nameEditText = view.findViewById(R.id.text_input_name)
        pbName = view.findViewById(R.id.pb_name)
        val account = AbideServices.get().account
        nameEditText?.addTextChangedListener(NameTextWatcher())
        // Returning true consumes the Next action, so focus does not move on after the name is
        // submitted.
        nameEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                nextScreen(nameEditText!!.text.toString())
                true
            } else {
                false
            }
        }

        nextButton = view.findViewById(R.id.button_next)
        nextButton?.setOnClickListener {
            nextScreen(nameEditText!!.text.toString())
        }
        // Prefills the field with the stored first name and enables the button for that case.
        if (account.firstName.isNotBlank())
        {
            nameEditText?.setText(account.firstName)
            setNextScreenEnabled(true)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to this view. Null values are
        // skipped, and both success and failure end in HomeActivity.
        onBoardingViewModel.accountUpdatedEvent.observe(viewLifecycleOwner) { success ->
            success?.let {
                val msg = if (success) R.string.update_account_success else R.string.update_account_error
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()

                val intent = Intent(requireContext(), HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     * Before each edit it records the current text length; the other two callbacks do nothing.
     */
    inner class NameTextWatcher : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            length = p0?.length ?: 0
        }
        /**
         * Starts from the field's length when the watcher is created.
         */
        private var length = nameEditText?.text?.length?: 0

        override fun afterTextChanged(p0: Editable?) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    private fun setNextScreenEnabled(isEnabled: Boolean) {
        nextScreenEnabled = isEnabled
        nextButton?.isEnabled = isEnabled
    }

    /**
     * The spinner and hidden button are applied on every call. The update itself is sent only
     * while nextScreenEnabled is true, which is cleared first so repeated taps send no further
     * requests.
     */
    private fun nextScreen(input: String) {
        pbName?.visibility = View.VISIBLE
        nextButton?.visibility = View.INVISIBLE
        if (nextScreenEnabled) {
            setNextScreenEnabled(false)
            setName(input)
            onBoardingViewModel.updateAccountName(name)
        }
    }

    override fun onStart() {
        super.onStart()
        AmplitudeLogger().logEvent(AmplitudeLogger.Event.NAME_SCREEN_SHOWN)
    }

    /**
     * Focuses the field and asks the input method service to show the soft keyboard each time the
     * screen resumes.
     */
    override fun onResume() {
        super.onResume()
        nameEditText?.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(nameEditText, 0)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is rethrown with a message naming the context.
        try {
            listener = context as OnboardingFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${requireContext()} must implement OnboardingFragmentInteractionListener")
        }
    }


    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding the detached host.
        listener = null
    }

    companion object {
        val SCREEN_NAME = "fill_out_profile_screen"
    }

    override fun getScreenName(): String = SCREEN_NAME

}

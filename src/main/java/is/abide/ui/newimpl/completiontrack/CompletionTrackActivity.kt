/*
 * Shows the screen that follows a finished audio session and lets the user play the next item,
 * replay, set a reminder, share, journal or open a subscription offer. onCreate copies the launch
 * intent's extras into CompleteViewModel, applies its theme, inflates the layout and registers
 * observers. Most clicks are forwarded to the view model, which answers through LiveData events
 * that this activity turns into UI changes, dialogs, launched activities or a result code. The
 * activity always ends through finish() with result 1000 (closed), 1001 (play next, with an
 * intent) or 1002 (play again), which the launching screen reads.
 */
package `is`.abide.ui.newimpl.completiontrack

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.android.volley.toolbox.NetworkImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import dagger.hilt.android.AndroidEntryPoint

import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.analytics.logger.PlayerLogger
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.JournalEntry
import `is`.abide.core.AbideServices
import `is`.abide.core.ShareReceiver
import `is`.abide.player.service.background.BackgroundBrowserManager
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.UserPreferences

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CompletionTrackActivity : Hilt_CompletionTrackActivity(), View.OnClickListener,
    TimePickerDialog.OnTimeSetListener {

    /**
     * Created lazily on first access, which is inside initViewModel, and scoped to this activity
     * so it outlives configuration changes.
     */
    private val completionViewModel by viewModels<CompleteViewModel>()

    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var ivImage: NetworkImageView? = null
    private var btnPrimary: Button? = null
    private var btnSecondary: Button? = null
    private var ivShare: ImageView? = null
    private var ivReminder: ImageView? = null
    private var btnSetReminder: Button? = null
    private var llReminderContainer: View? = null
    private var pbLoading: ProgressBar? = null
    private var unlockPremiumContainer: View? = null
    private var btnUnlock: Button? = null
    private var ivClose: ImageView? = null

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var backgroundMediaBrowserManager: BackgroundBrowserManager

    @Inject
    lateinit var mediaBrowserManager: MediaBrowserManager

    /**
     * Built only by initBottomSheet, so these stay null for signed-in users whose account has an
     * email.
     */
    private var bottomsheet: BottomSheetDialog? = null
    private var bottomSheetSignUp: Button? = null
    private var bottomSheetSignIn: LinearLayout? = null

    @Inject
    lateinit var prefereces: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A guest, or a signed-in account without an email, is sent to the onboarding prompt, but
        // only until the first meditation is marked completed.
        if (!AbideServices.get().isLoggedIn || prefereces.accountData?.email.isNullOrEmpty()) {
            if (!prefereces.isFirstMeditationCompleted) {
                OnboardingActivity.launchPrompt(
                    this,
                    resources.getString(R.string.contextual_prompt_completed),
                    resources.getString(R.string.account_create_account),
                    "completion screen"
                )
            }
        }

        // initViewModel must run first because showTheme reads the theme from the view model, and
        // setTheme only affects views inflated after it, so both precede setContentView.
        initViewModel()
        this.showTheme()

        setContentView(R.layout.activity_completion)

        mediaBrowserManager.onRestartMeditationAfterEnd()

        tvTitle = findViewById(R.id.tv_title)
        tvMessage = findViewById(R.id.tv_message)
        ivImage = findViewById(R.id.iv_completion)
        btnPrimary = findViewById(R.id.btn_primary)
        btnSecondary = findViewById(R.id.btn_secondary)
        ivReminder = findViewById(R.id.iv_reminder)
        btnSetReminder = findViewById(R.id.btn_set_reminder)
        llReminderContainer = findViewById(R.id.ll_reminder_container)
        pbLoading = findViewById(R.id.pb_loading)
        unlockPremiumContainer = findViewById(R.id.cl_unlock_premium)
        btnUnlock = findViewById(R.id.btn_unlock_now)
        ivClose = findViewById(R.id.iv_close)

        ivShare = findViewById(R.id.iv_share)
        ivShare?.setOnClickListener { completionViewModel.shareTrack() }

        ivClose?.setOnClickListener { exit() }

        listenForActions()
        // Called after the observers in listenForActions are registered, so events it triggers
        // have a listener to reach.
        completionViewModel.checkSecondSection()

        unlockPremiumContainer?.setOnClickListener(this)
        btnUnlock?.setOnClickListener(this)

        Analytics.getInstance().playerLogger?.playerActions(
            PlayerLogger.Companion.PlayerActions.ACTION_COMPLETION_SHOWN
        )

        // Same test as the onboarding check above, a guest or an account with no email, but
        // without the first-meditation condition.
        if (AbideServices.get().isLoggedIn) {
            if (prefereces.accountData?.email.isNullOrEmpty()) {
                initBottomSheet()
            }
        } else {
            initBottomSheet()
        }

        // The URL is loaded only when it is non-null and non-empty; otherwise the layout's default
        // image stays.
        completionViewModel.trackImage?.let {
            if (it.isNotEmpty()) {
                ivImage?.setImageUrl(
                    completionViewModel.trackImage,
                    AbideServices.get().imageLoader
                )
            }
        }

        // Title, message, button labels and the reminder image are set only when this emits a
        // non-null message, not when onCreate finishes.
        completionViewModel.onSetTitleEventObservable.observe(this) { message ->
            message?.let { this.setInfo(message) }
        }

        // getMessage runs on the IO dispatcher and is tied to lifecycleScope, so it is cancelled
        // if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            completionViewModel.getMessage()
        }

        // Background audio either resumes the last selection or stops, depending on the user
        // preference, before the after-playback flag is set.
        if (prefereces.backgroundMusicAfterPlayBack) {
            backgroundMediaBrowserManager.playLastSelected()
        } else {
            backgroundMediaBrowserManager.stop()
        }

        prefereces.allowAfterPlayBack = true

        // Both flags together start HomeActivity as the only activity in a fresh task, so back
        // does not return here.
        completionViewModel.showAllDevotional.observe(this) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("showAllDevotionalIntent", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * Sets up the account bottom sheet's content and its two click handlers.
     */
    private fun initBottomSheet() {
        bottomsheet = BottomSheetDialog(this)
        bottomsheet?.setContentView(R.layout.dialog_create_account)
        bottomSheetSignUp = bottomsheet?.findViewById(R.id.button_continue)
        bottomSheetSignIn = bottomsheet?.findViewById(R.id.ll_sign_in)
        bottomSheetSignIn = bottomsheet?.findViewById(R.id.ll_sign_in)

        bottomSheetSignIn?.setOnClickListener {
            getIntentCreateAccount(true)
        }

        bottomSheetSignUp?.setOnClickListener {
            getIntentCreateAccount(false)
        }
    }

    /**
     * Back goes through exit so the close is logged and result 1000 is set, as with the close
     * icon.
     */
    override fun onBackPressed() {
        exit()
    }

    /**
     * true, sent by the sign-in row, opens onboarding at the welcome fragment; false, sent by the
     * continue button, passes only the enter-from label.
     */
    fun getIntentCreateAccount(isNewAccount: Boolean = false) {
        val intent = Intent(this, OnboardingActivity::class.java)
        when {
            isNewAccount -> intent.putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, OnboardingActivity.FRAGMENT_INDEX_WELCOME)
            else -> intent.putExtra(OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA, "create account drawer")
        }
        startActivity(intent)
    }

    override fun getScreenName(): String {
        return "completion_track_screen"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reminder button label changes only for request code 112 ending with RESULT_OK;
        // cancelled results leave it unchanged.
        if (requestCode == REQUEST_CODE_BEDTIME_REMINDER && resultCode == Activity.RESULT_OK) {
            btnSetReminder?.setText(R.string.edit_reminder)
        }
    }

    private fun initViewModel() {
        // Both extras may be missing; a missing info object makes the type fall back to
        // TYPE_MEDITATION and leaves info null.
        val info = intent.getParcelableExtra<CompleteTrackInfo>(EXTRA_TYPE_INFO)
        val enteredFrom =
            intent.getSerializableExtra(EXTRA_ENTERED_FROM) as? AmplitudeLogger.EventLocation

        completionViewModel.type = info?.type ?: TYPE_MEDITATION
        completionViewModel.info = info
        // postValue delivers asynchronously, so the infoData observer sees this value after
        // onCreate has returned.
        completionViewModel.infoData?.postValue(info)
        completionViewModel.enteredFrom = enteredFrom
    }

    private fun showTheme() {
        setTheme(completionViewModel.theme)
    }

    /**
     * The message argument is shown only when shouldShowMessage allows it; the title always comes
     * from a string resource on the view model.
     */
    private fun setInfo(message: String) {
        tvTitle?.text = getString(completionViewModel.title)

        if (completionViewModel.shouldShowMessage()) {
            tvMessage?.visibility = View.VISIBLE
            tvMessage?.text = message
        } else {
            tvMessage?.visibility = View.GONE
        }

        val primaryTitle = completionViewModel.primaryButtonTitle
        val secondaryTitle = completionViewModel.secondaryButtonTitle
        btnPrimary?.setText(primaryTitle)
        // A secondary title of 0 means no string resource and hides the button; the infoData
        // observer also sets this button's visibility, so whichever runs last decides.
        if (secondaryTitle != 0) {
            btnSecondary?.setText(secondaryTitle)
        } else {
            btnSecondary?.visibility = View.GONE
        }

        Picasso.get()
            .load(completionViewModel.reminderImage ?: 0)
            .fit()
            .centerCrop()
            .into(ivReminder)
    }

    /**
     * Used when a user without an email asks to journal; it opens the onboarding prompt with
     * journal wording.
     */
    fun showBottomSheet() {
        OnboardingActivity.launchPrompt(
            this,
            resources.getString(R.string.contextual_prompt_journal_title),
            resources.getString(R.string.contextual_prompt_journal_subtitle),
            "journal on playback screen"
        )
    }

    private fun listenForActions() {
        btnPrimary?.setOnClickListener(this)
        btnSecondary?.setOnClickListener(this)
        btnSetReminder?.setOnClickListener(this)

        ivImage?.setOnClickListener(this)

        // Hides the loader shown by the secondary button, hands the event's intent back with
        // result 1001 and closes.
        completionViewModel.playNextEvent?.observe(this) {
            pbLoading?.visibility = View.GONE
            setResult(1001, it)
            finish()
        }

        // Replay returns result 1002 with no data intent.
        completionViewModel.playAgainEvent?.observe(this) {
            pbLoading?.visibility = View.GONE
            setResult(1002)
            finish()
        }

        // Journaling needs an account email; otherwise the user is sent to the sign-up prompt
        // instead of the dialog.
        completionViewModel.showJournalEvent?.observe(this) {
            if (prefereces.accountData?.email.isNullOrEmpty()) {
                showBottomSheet()
            } else {
                showJournalDialog(completionViewModel.info?.message, completionViewModel.info?.selfHref)
            }
        }

        // Fires after the view model saves a reminder from the time picker; the label switches to
        // the edit wording.
        completionViewModel.reminderActiveDoneEvent?.observe(this) { reminder ->
            run {
                btnSetReminder?.setText(R.string.edit_reminder)
                Toast.makeText(
                    this,
                    getString(R.string.reminder_saved),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // The chooser reports the chosen target through a broadcast to ShareReceiver carrying the
        // share link, or an empty string when there is none.
        completionViewModel.shareEvent?.observe(this) {
            val activityResultPI: PendingIntent
            val intent = Intent(this, ShareReceiver::class.java)
            intent.putExtra("WEB_HREF_EXTRA", completionViewModel.info?.shareHref ?: "")
            // Android 12 and later require an explicit mutability flag; FLAG_MUTABLE lets the
            // system add the chosen component to the broadcast, and the fixed request code 503
            // with FLAG_UPDATE_CURRENT makes each share reuse one PendingIntent with fresh extras.
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                activityResultPI = android.app.PendingIntent.getBroadcast(this, 503, intent, android.app.PendingIntent.FLAG_MUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT)
                activityResultPI
            } else {
                activityResultPI = android.app.PendingIntent.getBroadcast(this, 503, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT)
                activityResultPI
            }

            startActivity(Intent.createChooser(it, null, action.intentSender))
        }

        // The bedtime reminder screen is started for a result so onActivityResult can relabel the
        // button.
        completionViewModel.openBedtimeReminderEvent?.observe(this) {
            startActivityForResult(it, REQUEST_CODE_BEDTIME_REMINDER)
        }

        completionViewModel.openClockReminderEvent?.observe(this) {
            showTimePicker()
        }

        // These events carry View visibility constants that are applied to the views unchanged.
        completionViewModel.reminderVisibilityEvent?.observe(this) {
            llReminderContainer?.visibility = it
        }

        completionViewModel.unlockPremiumVisibilityEvent?.observe(this) {
            unlockPremiumContainer?.visibility = it
        }

        // The secondary (next) button is shown only when the info has a non-empty nextHref.
        completionViewModel.infoData.observe(this) {
            if (!TextUtils.isEmpty(it.nextHref)) {
                btnSecondary?.visibility = View.VISIBLE
            } else {
                btnSecondary?.visibility = View.GONE
            }
        }
    }

    /**
     * Result 1000 returns the launch intent itself. The confirmation flag is flipped only when it
     * is exactly false; a null value is left alone.
     */
    private fun exit() {
        Analytics.getInstance().playerLogger?.playerActions(
            PlayerLogger.Companion.PlayerActions.ACTION_COMPLETION_CLOSED
        )

        setResult(1000, intent)
        if (completionViewModel.accountRepository.showConfirmationEvent.value == false) {
            completionViewModel.accountRepository.showConfirmationEvent.postValue(true)
        }

        finish()
    }

    /**
     * The save button only dismisses the dialog; saving happens in the dismiss listener, so any
     * dismissal with text in the field, including back or an outside tap, also saves.
     */
    private fun showJournalDialog(prompt: String?, prayerHref: String?) {
        val inflator = LayoutInflater.from(this)

        // Content view of the dialog.
        val view = inflator.inflate(R.layout.dialog_go_deeper, null)
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.neutral_bg_level2))

        // Custom title view of the dialog.
        val title = inflator.inflate(R.layout.dialog_custom_title, null) as TextView
        title.text = getString(R.string.go_deeper_title)

        val txtPrompt = view.findViewById<TextView>(R.id.text_view_go_deeper_prompt)
        // With no prompt from the track info, a default prompt string is shown, while the saved
        // entry then carries an empty prompt.
        txtPrompt.text =
                prompt ?: this.getResources().getString(R.string.default_journal_prompt)

        val edtText = view.findViewById<EditText>(R.id.edit_text_go_deeper)
        val dialog = AlertDialog.Builder(this)
            .setCustomTitle(title)
            .setView(view)
            .setPositiveButton(R.string.button_save_go_deeper) { dialog1, _ -> dialog1.dismiss() }
            .setOnDismissListener(
                SaveJournalEntryListener(
                    prompt ?: "",
                    prayerHref ?: "",
                    edtText
                )
            )
            .create()

        // Asks for the keyboard to be visible when the dialog window gets focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.parseColor(
                    if (isDarkMode(this)) "#171D23" else "#FFFFFF"
                )
            )
        )
        dialog.show()

        // Give the edit text field focus and make the soft keyboard appear
        showSoftKeyboard(edtText)
    }

    /**
     * Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES counts as dark; an undefined
     * night mode returns false.
     */
    fun isDarkMode(context: Context): Boolean {
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * The picker starts at the hour and minute stored for the featured notification channel, or at
     * 0:00 when none exists, in 12-hour mode.
     */
    private fun showTimePicker() {

        val account = completionViewModel.account
        val reminder = account?.getNotificationSettingByChannel("featured")

        val dialog = TimePickerDialog.newInstance(
            this,
            reminder?.hour ?: 0,
            reminder?.minute ?: 0,
            false
        ).apply {
            // Hour step 1 and minute step 15 limit choices to quarter hours, for example 7:00,
            // 7:15, 7:30 or 7:45.
            setTimeInterval(1, 15)
        }
        dialog.show(supportFragmentManager, "PICKER")
    }

    /**
     * Seconds are ignored; only hour and minute reach the view model, which later fires
     * reminderActiveDoneEvent.
     */
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        completionViewModel.activeMeditationReminder(hourOfDay, minute)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_primary -> {
                completionViewModel.primaryButtonClicked()
            }
            R.id.btn_secondary -> {
                // Show the loader until the play next or play again event arrives
                pbLoading?.visibility = View.VISIBLE
                // The view model answers with playNextEvent or playAgainEvent, whose observers
                // hide the loader again.
                completionViewModel.secondaryButtonClicked()
            }
            R.id.btn_set_reminder -> {
                completionViewModel.showCreateReminder(this)
            }
            R.id.iv_completion -> {
                completionViewModel.playAgain()
            }
            // Both the container and its button open the subscription screen; a null intent from
            // the view model does nothing.
            R.id.cl_unlock_premium, R.id.btn_unlock_now -> {
                val intent = completionViewModel.getSubscriptionIntent(this)
                if (intent != null) {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * This listens
     * for the dismissal of the
     * journaling dialog. If there is text
     * in the edit text, we'll save a new
     * journal entry to the API.
     *
     *
     * If the text is empty, we do nothing.
     */
    private inner class SaveJournalEntryListener(
        private val mPrompt: String,
        private val mHref: String,
        private val mEditText: EditText
    ) :
        BaseCallback<JournalEntry>(this@CompletionTrackActivity), DialogInterface.OnDismissListener {
        /**
         * Holds the dismissed dialog only after a non-empty entry has been sent.
         */
        private var mDialog: DialogInterface? = null
        override fun onDismiss(dialogInterface: DialogInterface) {
            // TextUtils.isEmpty is true only for zero length, so text made only of spaces is still
            // sent.
            if (TextUtils.isEmpty(mEditText.text.toString())) return
            mDialog = dialogInterface
            // The entry is sent only when the account has a journal entries link; otherwise the
            // text is dropped without a message.
            val canonicalUri = AbideServices.get().account.journalEntriesHref
            val entry = JournalEntry(mPrompt)
            entry.text = mEditText.text.toString()
            entry.setPrayer(mHref)
            if (canonicalUri != null) {
                // This listener doubles as the API callback, so onSuccess or onError below reports
                // the outcome.
                AbideServices.get().abideApi.updateJournalEntry(
                    canonicalUri, entry.changeSet, this, TAG
                )
            }
        }

        /**
         * Shows a confirmation toast once the API accepts the entry.
         */
        override fun onSuccess(response: JournalEntry) {
            if (mDialog != null) mDialog!!.dismiss()
            Toast.makeText(this@CompletionTrackActivity, "Saved to journal", Toast.LENGTH_SHORT)
                .show()
        }

        /**
         * A failed save only shows a toast; the typed text is not kept.
         */
        override fun onError(error: AbideApiError) {
            Toast.makeText(this@CompletionTrackActivity, "Could not save to journal", Toast.LENGTH_SHORT)
                .show()
        }
    }

    companion object {

        /**
         * Type values for the view model; TYPE_MEDITATION is the fallback when the info extra is
         * missing.
         */
        const val TYPE_MEDITATION = "meditation"
        const val TYPE_STORY = "story"
        const val TYPE_DEVOTIONAL = "devotional"
        const val TYPE_GUIDE = "guide"

        /**
         * Intent extra keys; only EXTRA_TYPE_INFO and EXTRA_ENTERED_FROM are read here.
         */
        const val EXTRA_TYPE = "type"
        const val EXTRA_TYPE_INFO = "type_info"
        const val EXTRA_NEXT_AUDIO = "next_audio"
        const val EXTRA_ENTERED_FROM = "entered_from"
        const val EXTRA_EXIT_PLAYER = "exit_player"

        /**
         * Pairs startActivityForResult for the bedtime reminder with the check in
         * onActivityResult.
         */
        const val REQUEST_CODE_BEDTIME_REMINDER = 112
    }
}

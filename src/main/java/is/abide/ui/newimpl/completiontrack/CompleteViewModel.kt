/*
 * Drives the screen shown after a track is completed, branching on the track kind in `type`
 * ("story", "guide", "devotional", or anything else, null included) to pick theme, title, button
 * labels and actions. The host must set type, info and enteredFrom before reading the properties,
 * because each getter reads them anew on every access. Clicks and repository results come back as
 * SingleLiveEvents the screen observes, most carrying an Intent with "entered_from" and
 * "next_audio" extras. getMessage is a suspend function the caller launches; it refreshes the
 * account and posts the closing message through onSetTitleEventObservable.
 */
package `is`.abide.ui.newimpl.completiontrack

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.analytics.logger.PlayerLogger.Companion.PlayerActions
import `is`.abide.core.AbideServices
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.reminder.ReminderActivity
import `is`.abide.utils.AmplitudeLogger.EventLocation
import `is`.abide.utils.DateUtils
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.emptyString
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompleteViewModel @Inject constructor(
    private val abideServices: AbideServices,
    private val preferences: UserPreferences,
    val accountRepository: AccountRepository,
    private val topicRepository: TopicRepository,
    val meditationRepository: MeditationRepository,
    @ApplicationContext context: Context
) : ViewModel() {
    var type: String? = null
    var info: CompleteTrackInfo? = null
    var enteredFrom: EventLocation? = null
    var playNextEvent: SingleLiveEvent<Intent> = SingleLiveEvent()
    val playAgainEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    var showJournalEvent: SingleLiveEvent<String> = SingleLiveEvent()
    var reminderActiveDoneEvent: SingleLiveEvent<Resource<Account>> = SingleLiveEvent()
    var shareEvent: SingleLiveEvent<Intent> = SingleLiveEvent()
    var openBedtimeReminderEvent: SingleLiveEvent<Intent> = SingleLiveEvent()
    var openClockReminderEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    val theme: Int
        get() = if (type == "story") R.style.Theme_Completion_Dark else R.style.Theme_Completion_Light
    val reminderVisibilityEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val unlockPremiumVisibilityEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val reminderImage: Int?
        get() = if (type == "story") R.drawable.ic_bedtime_reminder else R.drawable.ic_meditation_reminder
    /**
     * Recomputed on every read, so for non-story tracks two reads can return different string ids.
     */
    val title: Int
        get() = getRandomTitleWord()
    val resources: Resources = context.resources
    val onSetTitleEventObservable = MutableLiveData<String>(null)
    val infoData: SingleLiveEvent<CompleteTrackInfo> = SingleLiveEvent()
    /**
     * Prefers a non-empty shareImage, then imageUrl, then an empty string.
     */
    val trackImage: String get() = if (info?.shareImage.isNullOrEmpty()) info?.imageUrl ?: emptyString() else info?.shareImage ?: ""
    val primaryButtonTitle get() = if (type == "story") R.string.play_again else R.string.write_in_your_journal
    /**
     * For a guide with no nextHref this yields 0 rather than a string id.
     */
    val secondaryButtonTitle get() = if (type == "guide") {
        if (info?.nextHref != null) R.string.play_next else 0
    } else if (type == "devotional") {
        R.string.see_all_morning_with_jesus
    } else {
        R.string.play_another
    }

    /**
     * Stories replay the same track; every other type posts selfHref to open the journal, and
     * nothing is posted when selfHref is null.
     */
    fun primaryButtonClicked() {
        if (type == "story") {
            playAgain()
        } else {
            Analytics.instance.playerLogger?.playerActions(PlayerActions.ACTION_WRITE_JOURNAL_TAPPED)
            info?.selfHref?.let { showJournalEvent.postValue(it) }
        }
    }

    /**
     * Button type 0 makes getNewEnteredFrom tag the intent COMPLETION_SCREEN_PLAY_AGAIN.
     */
    fun playAgain() {
        playAgainEvent.value = getPlayNextIntent(info?.selfHref, 0)
    }

    /**
     * Nothing happens when nextHref is null, even for a devotional, whose action does not use the
     * href.
     */
    fun secondaryButtonClicked() {
        info?.nextHref?.let {
            // These literals match the companion constants: guide 2 (play next), devotional 3 (see
            // all), others 1 (play another).
            val buttonType = if (type == "guide") {
                2
            } else if (type == "devotional") {
                3
            } else {
                1
            }
            if (buttonType == 3) {
                showAllDevotional.postValue(Any())
            } else {
                playNextEvent.value = getPlayNextIntent(it, buttonType)
            }
        }
    }
    val showAllDevotional: SingleLiveEvent<Any> = SingleLiveEvent()

    /**
     * Asks for a random sleep story within the account's premium access; a failed result posts
     * nothing.
     */
    private fun retrieveSleepStoryRandom() {
        viewModelScope.launch {
            val resource = topicRepository.getRandomSleepStory(abideServices.account.premiumAccess)
            if (resource.status == Status.SUCCESS) {
                playNextEvent.value = getPlayNextIntent(resource.data, 1)
            }
        }
    }

    /**
     * The intent has no target component; the observer reads the two extras to start playback.
     */
    private fun getPlayNextIntent(href: String?, buttonType: Int): Intent {
        val intent = Intent()
        intent.putExtra("entered_from", getNewEnteredFrom(buttonType))
        intent.putExtra("next_audio", href)
        return intent
    }


    /**
     * Starts from the cached account so a failed fetch still yields a message; the 1500 ms delay
     * runs before the fetch on the IO dispatcher, so results are sent with postValue.
     */
    suspend fun getMessage() {
        var account = preferences.accountData
        withContext(Dispatchers.IO) {
            delay(1500)
            val resource = accountRepository.getAccount()
            if (resource.status == Status.SUCCESS) {
                account = resource.data
            }

            // A null account or history counts as 1, which can lead to the first-completion
            // message.
            val numberOfHistory = account?.history?.size ?: 1
            accountRepository.saveAccountInfo(account)
            // Example: flag unset and 1 history entry gives the first message and sets the flag; 0
            // entries always gives it; 1234 entries gives a random placeholder filled with
            // "1,234".
            if ((!preferences.isFirstMeditationCompleted && numberOfHistory == 1) || numberOfHistory == 0) {
                preferences.isFirstMeditationCompleted = true
                onSetTitleEventObservable.postValue(resources.getString(R.string.first_meditation_ending_message))
            } else {
                onSetTitleEventObservable.postValue(resources.getString(getRandomMessagePlaceholder(), getNumberFormat(numberOfHistory)))
            }
        }
    }

    /**
     * Locale.US fixes comma grouping whatever the device locale is.
     */
    private fun getNumberFormat(number: Int): String = NumberFormat.getNumberInstance(Locale.US).format(number)

    /**
     * 2 maps to PLAY_NEXT, 1 to PLAY_ANOTHER, and any other value, 0 and 3 included, to
     * PLAY_AGAIN.
     */
    private fun getNewEnteredFrom(buttonType: Int): EventLocation {
        return if (buttonType != BUTTON_TYPE_PLAY_NEXT) {
            if (buttonType != BUTTON_TYPE_PLAY_ANOTHER) {
                EventLocation.COMPLETION_SCREEN_PLAY_AGAIN
            } else {
                EventLocation.COMPLETION_SCREEN_PLAY_ANOTHER
            }
        } else {
            EventLocation.COMPLETION_SCREEN_PLAY_NEXT
        }
    }

    /**
     * Stories always get complete_track_6; other types get one of five ids picked uniformly.
     */
    private fun getRandomTitleWord(): Int {
        if (type == "story") {
            return R.string.complete_track_6
        }

        val messageIds: List<Int> = listOf(
            R.string.complete_track_1,
            R.string.complete_track_2,
            R.string.complete_track_3,
            R.string.complete_track_4,
            R.string.complete_track_5
        )
        // The inclusive range 0..4 must match the five list entries, or indexing fails.
        return messageIds[(0..4).random()]
    }

    private fun getRandomMessagePlaceholder(): Int {
        val messageIds: List<Int> = listOf(
            R.string.beyond_meditation_ending_message_1,
            R.string.beyond_meditation_ending_message_2
        )
        return messageIds[(0..1).random()]
    }

    val account: Account?
        get() = preferences?.accountData

    /**
     * Minutes are rounded with nearestQuarterHour before the "featured" channel is activated, and
     * the resulting Resource is posted whether it succeeded or not.
     */
    fun activeMeditationReminder(hour: Int, minutes: Int) {
        viewModelScope.launch {
            val resilence = accountRepository.activateReminderChannel(hour, DateUtils().nearestQuarterHour(minutes), "featured")
            reminderActiveDoneEvent.value = resilence
        }
    }

    /**
     * Accounts without premium see the unlock section; premium non-guide tracks see the reminder
     * offer; premium guides get neither. Neither event is ever posted a hidden value here.
     */
    fun checkSecondSection() {
        val account = accountRepository?.getLocalAccount()
        if (accountRepository?.hasPremiumAccess() == false) {
            unlockPremiumVisibilityEvent.value = View.VISIBLE
        } else if (type != "guide") {
            // Offer a reminder when the daily or the sleep reminder is off
            if (account?.isDailyReminderActive() == false || preferences?.isSleepReminderActive == false) {
                reminderVisibilityEvent.value = View.VISIBLE
            }
        }
    }

    /**
     * Logs two analytics events, then shares shareHref plus a newline as plain text, or only the
     * newline when info has no link.
     */
    fun shareTrack() {
        Analytics.instance.playerLogger?.playerActions(PlayerActions.ACTION_COMPLETION_SHARED_TAPPED)
        Analytics.instance.userLogger?.shareButtonTapped(enteredFrom?.propertyName ?: emptyString())
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, "${info?.shareHref ?: emptyString()}\n")
        intent.type = "text/plain"
        shareEvent.value = intent
    }

    /**
     * Each call logs both analytics events, so calling it only to build an intent still counts as
     * a tap.
     */
    fun getSubscriptionIntent(context: Context): Intent {
        Analytics.instance.userLogger?.subscribeTapperFromCompletionTrack()
        Analytics.instance.playerLogger?.playerActions(PlayerActions.ACTION_COMPLETION_SUBSCRIBE_TAPPED)
        val intent = Intent(context, SubscribeActivity::class.java)
        intent.putExtra("entered_from", EventLocation.COMPLETION_UNLOCK_PREMIUM.propertyName)
        return intent
    }

    /**
     * Reminder type 1 is used for stories and 0 for every other type.
     */
    fun showCreateReminder(context: Context) {
        val reminderType = if (type == "story") 1 else 0
        openBedtimeReminderEvent.value = getBedtimeReminderIntent(reminderType, context)
    }

    private fun getBedtimeReminderIntent(reminderType: Int, context: Context): Intent {
        val intent = Intent(context, ReminderActivity::class.java)
        intent.putExtra("reminder_type", reminderType)
        return intent
    }

    fun shouldShowMessage(): Boolean {
        return type != "story"
    }

    /**
     * Codes read by getNewEnteredFrom; secondaryButtonClicked repeats the same values as literals,
     * so both places must change together.
     */
    companion object {
        private const val BUTTON_TYPE_PLAY_AGAIN = 0
        private const val BUTTON_TYPE_PLAY_ANOTHER = 1
        private const val BUTTON_TYPE_PLAY_NEXT = 2
        private const val BUTTON_TYPE_SEE_ALL_DEVOTIONALS = 3
    }
}

/*
 * Shows one journal entry, loaded by the href in the intent's HREF_EXTRA, and lets the user edit
 * its text and prompt. When the fetch succeeds, populate fills the views and re-attaches two text
 * watchers, and each watcher records whether its field was edited. Saving happens in onStop rather
 * than through the save action: if both fields are empty the entry is deleted, and if either field
 * changed it is updated. Deletes and updates post a JournalUpdateEvent on the EventBus. A play
 * button opens a player fragment, and onBackPressed has to account for that fragment.
 */
package `is`.abide.journal

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.JournalEntry
import `is`.abide.core.AbideServices
import `is`.abide.player.ui.PlayerComposeFragment
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.ui.BaseActivity
import `is`.abide.utils.AmplitudeLogger
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class JournalEntryActivity : Hilt_JournalEntryActivity() {
  private var mEditText: EditText? = null
  private var mPlanPartLayout: View? = null
  private var mPlanPartIcon: ImageView? = null
  private var mJournalEntry: JournalEntry? = null
  private var mToolBar: Toolbar? = null
  /**
   * Each field has its own watcher so that edits to either one can be detected. Neither flag is
   * ever reset, so after the first edit every later onStop sends an update.
   */
  private val mTextWatcher: TextWatcher = TextWatcher()
  private val mPromptTextWatcher: TextWatcher = TextWatcher()
  private var mPlanPartTitleTextView: TextView? = null
  private var mPromptEditText: EditText? = null
  private var mPlanTitleTextView: TextView? = null
  /**
   * Set once the user confirms a delete, so that onStop neither saves nor deletes the same entry a
   * second time.
   */
  private var isMarkedForDeletion = false
  private var mPlanPartButton: View? = null
  private var mPrayerTextView: TextView? = null
  private val uiPlayerViewModel by viewModels<UiPlayerViewModel>()

  private lateinit var journalEntryDivider: View

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_journal_entry)
    mEditText = findViewById<EditText>(R.id.edit_text_journal_text)
    mPlanPartLayout = findViewById<View>(R.id.layout_journal_plan_part)
    mPlanPartIcon = findViewById<ImageView>(R.id.image_view_journal_content_icon)
    journalEntryDivider = findViewById(R.id.journal_entry_divider)
    mToolBar = findViewById<Toolbar>(R.id.journal_toolbar)

    uiPlayerViewModel.reduceMiPlayerPadding()

    mPlanPartButton = findViewById(R.id.button_launch_plan_part)
    mPlanPartButton!!.setOnClickListener {
      // Nothing is played until an entry has loaded and that entry has a prayer href.
      if (mJournalEntry == null || mJournalEntry!!.prayerHref == null) return@setOnClickListener
      addPlayerFragment(
        mJournalEntry!!.prayerHref!!,
        enterFrom = AmplitudeLogger.EventLocation.JOURNAL_DETAIL_SCREEN_PLAY_BUTTON.propertyName
      )
    }
    mPlanPartTitleTextView = findViewById<TextView>(R.id.text_view_plan_part_title)
    mPlanTitleTextView = findViewById<TextView>(R.id.text_view_plan_title)
    mPrayerTextView = findViewById(R.id.text_view_prayer_title)
    mPromptEditText = findViewById<EditText>(R.id.edit_text_journal_prompt)
    val intent = intent
    // Without this extra nothing is fetched and mJournalEntry stays null. onStop then returns at
    // once, and the delete action does nothing.
    if (intent.hasExtra("HREF_EXTRA")) {
      AbideServices.get().abideApi.getJournalEntry(
          intent.getStringExtra(
            "HREF_EXTRA"
          )!!, OnFetchCallback(this), TAG
      )
    }

    // When the player asks to be removed, the request goes through onBackPressed so that the
    // player fragment and the back stack are handled in one place.
    uiPlayerViewModel.removePlayerView.observe(this) {
      onBackPressed()
    }

    mToolBar?.setNavigationOnClickListener {
      onBackPressed()
    }

    mToolBar?.setOnMenuItemClickListener { item ->
      val id = item.itemId
      // Save only finishes the activity, because the actual save is done by onStop.
      if (id == R.id.action_save_journal_entry || id == android.R.id.home) {

        finish()
      } else if (id == R.id.action_delete_journal_entry) {
        // The positive button only dismisses the dialog, and the negative button performs the
        // delete.
        AlertDialog.Builder(this).setTitle(R.string.title_delete_confirm).setMessage(
            R.string.delete_journal_entry
        )
          .setPositiveButton(R.string.button_cancel) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
          }
          .setNegativeButton(
              R.string.button_delete
          ) { _: DialogInterface, _: Int ->
            val entry = mJournalEntry ?: return@setNegativeButton
            // This flag is set before the request is sent, so onStop, which runs after
            // DeleteCallback calls finish, skips its own save and delete.
            isMarkedForDeletion = true
            AbideServices.get().abideApi.deleteJournalEntry(
                entry.href,
                DeleteCallback(this),
                TAG
            )
          }.show()
      }
      // The lambda's Boolean result comes from the base implementation.
      super.onOptionsItemSelected(item)
    }
  }

  override fun onBackPressed() {
    // The normal back behaviour applies only when no player fragment is attached and the back
    // stack is empty.
    if (supportFragmentManager.findFragmentByTag("PLAYER_FRAGMENT") == null && supportFragmentManager.backStackEntryCount <= 0) {
      super.onBackPressed()
    } else {
      // Playing with the mini player showing finishes the activity, and showMiniPlayerScreen still
      // runs after that. Playing in full screen collapses to the mini player, and when nothing is
      // playing the player fragment is popped.
      if (uiPlayerViewModel.isPlaying.value && uiPlayerViewModel.showMiniPlayer.value) {
        finish()
      }
      if (uiPlayerViewModel.isPlaying.value) {
        uiPlayerViewModel.showMiniPlayerScreen()
      } else {
        supportFragmentManager.popBackStack()
      }
    }
  }

  private fun addPlayerFragment(
    href: String, showMiniPlayer: Boolean = false, enterFrom: String
  ) {
    // The href is handed to the shared player view model, which keeps its current player.
    uiPlayerViewModel.setMediaItemOnPlayer(href, enterFrom = enterFrom, isKeepCurrentPlayer = true)
    if (showMiniPlayer)
      uiPlayerViewModel.showMiniPlayerScreen() else uiPlayerViewModel.showFullScreen()
    val newFragment = PlayerComposeFragment()
    // The tag is the one onBackPressed looks for, and the back-stack entry lets popBackStack
    // remove the fragment. commitAllowingStateLoss does not throw if the activity has already
    // saved its state.
    supportFragmentManager.beginTransaction().addToBackStack("backStack")
      .add(R.id.player_container, newFragment, "PLAYER_FRAGMENT")
      .commitAllowingStateLoss()
  }

  private fun populate(journalEntry: JournalEntry) {
    mJournalEntry = journalEntry
    supportActionBar
    // The watcher is detached while the text is set in code, so loading an entry does not mark it
    // as edited. Without this, every opened entry would be re-saved in onStop.
    mEditText!!.removeTextChangedListener(mTextWatcher)
    mEditText!!.setText(journalEntry.text)
    mEditText!!.addTextChangedListener(mTextWatcher)
    // A new or empty entry opens the keyboard straight away so the user can start typing.
    if (journalEntry.text.isNullOrEmpty()) {
      showSoftKeyboard(mEditText)
    }
    mPlanPartIcon!!.setImageResource(
        if (journalEntry.hasPlanPart()) R.drawable.ic_guides_grey_24dp else R.drawable.ic_import_export_drawable
    )
    val hasPlanPart = journalEntry.hasPlanPart()
    val hasPrayer = journalEntry.hasPrayer()
    // The container and divider show if there is a plan part or a prayer. When there is a plan
    // part, only the plan titles are filled.
    val mustShowParentLayout = hasPlanPart || hasPrayer
    mPlanPartLayout!!.visibility = if (mustShowParentLayout) View.VISIBLE else View.GONE
    journalEntryDivider.visibility = if (mustShowParentLayout) View.VISIBLE else View.GONE
    mPlanTitleTextView!!.visibility = if (hasPlanPart) View.VISIBLE else View.GONE
    mPrayerTextView!!.visibility = if (hasPrayer) View.VISIBLE else View.GONE
    if (hasPlanPart) {
      mPlanPartTitleTextView!!.text = journalEntry.planPartTitle
      mPlanTitleTextView!!.text = journalEntry.planTitle
    } else if (hasPrayer) {
      mPrayerTextView!!.text = journalEntry.prayerTitle
    }
    mPromptEditText!!.removeTextChangedListener(mPromptTextWatcher)
    mPromptEditText!!.setText(journalEntry.prompt)
    mPromptEditText!!.addTextChangedListener(mPromptTextWatcher)
    // The prompt field is hidden whenever the loaded prompt is blank.
    mPromptEditText?.visibility =
      if (mPromptEditText?.text.isNullOrBlank()) View.GONE else View.VISIBLE
  }

  override fun onStop() {
    super.onStop()
    // With no entry, no href, or a delete already under way, there is nothing to save.
    if (mJournalEntry == null || mJournalEntry!!.href.isNullOrEmpty() || isMarkedForDeletion) {
      return
    }
    // Clearing both the text and the prompt deletes the entry on the server instead of saving an
    // empty one. Text alone with an empty prompt, or the reverse, falls through to the update.
    if (mEditText == null || mEditText!!.text.isNullOrEmpty()) {
      if (mPromptEditText == null || mPromptEditText!!.text.isNullOrEmpty()) {
        AbideServices.get().abideApi.deleteJournalEntry(
            mJournalEntry!!.href,
            DeleteCallback(this),
            TAG
        )
        return
      }
    }
    // Both fields are copied into the entry before its changeSet is sent, and only when at least
    // one watcher saw an edit.
    if (mTextWatcher.hasTextChanged() || mPromptTextWatcher.hasTextChanged()) {
      mJournalEntry!!.prompt = mPromptEditText?.text.toString()
      mJournalEntry!!.text = mEditText?.text.toString()
      AbideServices.get().abideApi.updateJournalEntry(
          mJournalEntry!!.href, mJournalEntry!!.changeSet,
          OnUpdateCallback(), TAG
      )
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_journal_entry, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    // This repeats the toolbar's save and home handling for menu clicks that arrive through the
    // options menu.
    if (id == R.id.action_save_journal_entry || id == android.R.id.home) {
      finish()
      return true
    } else if (id == R.id.action_delete_journal_entry) {
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * A one-way dirty flag: it only reports whether onTextChanged ever fired after the watcher was
   * attached.
   */
  private class TextWatcher : android.text.TextWatcher {
    private var mHasTextChanged = false
    fun hasTextChanged(): Boolean {
      return mHasTextChanged
    }

    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(
      charSequence: CharSequence,
      start: Int,
      count: Int,
      after: Int
    ) {
    }

    override fun onTextChanged(
      charSequence: CharSequence, start: Int, before: Int, count: Int
    ) {
      if (!mHasTextChanged) {
        mHasTextChanged = true
      }
    }
  }

  inner class OnFetchCallback(activity: BaseActivity) :
    BaseCallback<JournalEntry>(activity) {
    /**
     * On failure only a toast is shown, and the views stay empty.
     */
    override fun onSuccess(journalEntry: JournalEntry) {
      populate(journalEntry)
    }

    override fun onError(error: AbideApiError) {
      Toast.makeText(activity, "Could not retrieve journal entry", Toast.LENGTH_LONG).show()
    }
  }

  private inner class DeleteCallback(activity: BaseActivity) :
    BaseCallback<Void?>(activity) {
    /**
     * Success and error both post JournalUpdateEvent so that listeners refresh. Only success
     * closes the screen.
     */
    override fun onSuccess(response: Void?) {
      EventBus.getDefault().post(JournalUpdateEvent())
      finish()
    }

    override fun onError(error: AbideApiError) {
      EventBus.getDefault().post(JournalUpdateEvent())
      Toast.makeText(
          this@JournalEntryActivity, "Could not delete " + error.message,
          Toast.LENGTH_LONG
      ).show()
    }
  }

  inner class OnUpdateCallback() :
    BaseCallback<JournalEntry>(this@JournalEntryActivity) {
    override fun onSuccess(journalEntry: JournalEntry) {
      // The local copy is replaced by the entry the server returned, so later updates start from
      // the saved state.
      mJournalEntry = journalEntry
      EventBus.getDefault().post(JournalUpdateEvent())
      Toast.makeText(this@JournalEntryActivity, "Saved", Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: AbideApiError) {
      Toast.makeText(this@JournalEntryActivity, "Uh oh, couldn't save", Toast.LENGTH_LONG)
        .show()
    }
  }

  /**
   * This is the name reported for this screen.
   */
  override fun getScreenName(): String = "journal_detail_screen"

  companion object {
    private const val TAG = "JournalEntryActivity"
  }
}

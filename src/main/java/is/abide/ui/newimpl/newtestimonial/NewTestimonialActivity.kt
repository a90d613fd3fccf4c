/*
 * Lets the user write and send a testimonial or scholarship message. Intent extras give the create
 * href and the type to the view model, which then supplies the title, hint and disclaimer text.
 * Tapping share swaps the button for a progress bar and sends the text and both checkbox states to
 * the view model. LiveData observers finish with RESULT_OK on success, or restore the button and
 * show a dialog or checkbox error on failure.
 */
package `is`.abide.ui.newimpl.newtestimonial

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import `is`.abide.R
import `is`.abide.databinding.ActivityNewTestimonialBinding
import `is`.abide.ui.newimpl.util.toGone
import `is`.abide.ui.newimpl.util.toInvisible
import `is`.abide.ui.newimpl.util.toVisible

@AndroidEntryPoint
class NewTestimonialActivity : Hilt_NewTestimonialActivity() {
    override fun getScreenName(): String {
        return "new_testimonial"
    }

    private val newTestimonialViewModel by viewModels<NewTestimonialViewModel>()
    lateinit var viewBinding: ActivityNewTestimonialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNewTestimonialBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the extra is missing, getStringExtra gives null, and that null goes to the view model
        // unchanged.
        val action = intent.getStringExtra(
            EXTRA_CREATE_HREF
        )
        newTestimonialViewModel.setCreateMessageHref(action)
        initViews()
        // Observers are tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        newTestimonialViewModel.createTestimonial.observe(this) {
            Toast.makeText(this, getString(R.string.sent), Toast.LENGTH_LONG).show()
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Every failure observer brings the button back and hides the progress bar, so the user
        // can fix the input and retry.
        newTestimonialViewModel.createTestimonialError.observe(this) {
            viewBinding.btnShareTestimonial.toVisible()
            viewBinding.pbShareTestimonial.toGone()
            showAbideDialog(it)
        }
        newTestimonialViewModel.underAgeError.observe(this) {
            viewBinding.btnShareTestimonial.toVisible()
            viewBinding.pbShareTestimonial.toGone()
            viewBinding.cbMajorityAge.error = it
        }
        newTestimonialViewModel.privacyError.observe(this) {
            viewBinding.btnShareTestimonial.toVisible()
            viewBinding.pbShareTestimonial.toGone()
            viewBinding.cbPrivacy.error = it
        }
        viewBinding.btnShareTestimonial.setOnClickListener {
            createMessage()
        }
    }

    private fun initViews() {
        // The type is passed first because title, hint and firstDisclaimerText are read from the
        // view model straight after.
        val type = intent.getStringExtra(EXTRA_TYPE)
        newTestimonialViewModel.setType(type)
        viewBinding.tvTitle.text = newTestimonialViewModel.title
        viewBinding.etNewTestimonial.hint = newTestimonialViewModel.hint
        viewBinding.cbPrivacy.text = newTestimonialViewModel.firstDisclaimerText
    }

    private fun createMessage() {
        // The button is made invisible, not gone, so it keeps its space and the layout does not
        // shift while the progress bar shows.
        viewBinding.btnShareTestimonial.toInvisible()
        viewBinding.pbShareTestimonial.toVisible()
        // The text is null when the field has no text, and trimming turns whitespace-only input
        // into an empty string.
        val text = viewBinding.etNewTestimonial.text?.toString()?.trim()
        //TODO: add Text Watcher to clear error as the user begins typing
        viewBinding.cbMajorityAge.error = null
        viewBinding.cbPrivacy.error = null
        newTestimonialViewModel.createMessage(
            text, viewBinding.cbPrivacy.isChecked,
            viewBinding.cbMajorityAge.isChecked
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed()
        }
        // The superclass result is still returned after handling Up.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_CREATE_HREF = "create_href"
        const val EXTRA_TYPE = "type"
        const val TYPE_TESTIMONIAL = "testimonial"
        const val TYPE_SCHOLARSHIP = "scholarship"
    }
}

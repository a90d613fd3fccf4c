/*
 * Shows a feedback panel for the player and sends its results to the activity-scoped
 * PlayerRefactorViewModel. When the view model emits a like or dislike event, the panel swaps its
 * icons and texts to positive or negative variants. Tapping an option shows a thank-you toast and
 * sets hideFeedbackEvent to 0, and tapping the chevron sets the same value without the toast.
 */
package `is`.abide.ui.newimpl.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.databinding.FragmentPlayerFeedbackBinding

private const val PROPERTY_THUMB_UP = "1"
private const val PROPERTY_THUMB_DOWN = "-1"
/**
 * These labels are passed as the reason for each option tap: option 1 maps to voice, 2 to
 * helpfulness and 3 to content type.
 */
private const val PROPERTY_HELPFULNESS = "helpfulness"
private const val PROPERTY_VOICE = "voice"
private const val PROPERTY_CONTENT_TYPE = "content type"

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment(), View.OnClickListener {

    private lateinit var viewBinding: FragmentPlayerFeedbackBinding

    /**
     * activityViewModels gives the same instance the hosting activity and its other fragments use,
     * so the events they emit reach this fragment.
     */
    private val playerViewModel: PlayerRefactorViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentPlayerFeedbackBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed and
        // adds them again when the view is recreated.
        playerViewModel.likeClickEvent.observe(viewLifecycleOwner) {
            setIcons(true)
            logButtonSelected(true)
        }

        playerViewModel.disLikeClickEvent.observe(viewLifecycleOwner) {
            setIcons(false)
            logButtonSelected(false)
        }
    }

    private fun initViews() {
        viewBinding.run {
            llOption1.setOnClickListener(this@FeedbackFragment)
            // These bindings are nullable, so the views are missing from some layout variants, and
            // the safe calls skip them there.
            llOption2?.setOnClickListener(this@FeedbackFragment)
            llOption3?.setOnClickListener(this@FeedbackFragment)
            chevron?.setOnClickListener(this@FeedbackFragment)
        }
    }

    private fun setIcons(thumbUp: Boolean) {
        val helpfulnessIcon: Int
        val helpfulnessText: Int
        val contentTypeIcon: Int
        val contentTypeText: Int
        val voiceText: Int

        // The voice option has only a text, with no icon, so just two drawables change between the
        // two states.
        if (thumbUp) {
            helpfulnessIcon = `is`.abide.R.drawable.ic_script
            helpfulnessText = `is`.abide.R.string.helpfulness_positive
            contentTypeIcon = `is`.abide.R.drawable.ic_cycle
            contentTypeText = `is`.abide.R.string.content_type_positive
            voiceText = `is`.abide.R.string.voice_positive
        } else {
            helpfulnessIcon = `is`.abide.R.drawable.ic_sad_face
            helpfulnessText = `is`.abide.R.string.helpfulness_negative
            contentTypeIcon = `is`.abide.R.drawable.ic_broken_heart
            contentTypeText = `is`.abide.R.string.content_type_negative
            voiceText = `is`.abide.R.string.voice_negative
        }
        // Without an attached context nothing is updated, and the panel keeps its previous icons
        // and texts.
        context?.let {
            viewBinding.helpfulnessIcon.setImageDrawable(ContextCompat.getDrawable(it, helpfulnessIcon))
            viewBinding.contentTypeIcon.setImageDrawable(ContextCompat.getDrawable(it, contentTypeIcon))
            viewBinding.helpfulnessText.setText(helpfulnessText)
            viewBinding.contentTypeText.setText(contentTypeText)
            viewBinding.voiceText.setText(voiceText)
        }
    }

    private fun captureUserFeedback(reason: String) {
        Toast.makeText(context, `is`.abide.R.string.feedback_toast_message, Toast.LENGTH_LONG).show()
        // Assigning 0 notifies observers of hideFeedbackEvent, which is the same signal the
        // chevron sends.
        playerViewModel.hideFeedbackEvent.value = 0
    }

    private fun logButtonSelected(thumbUp: Boolean) {
    }

    override fun onClick(v: View?) {
        // A null view or any other id falls through with no action.
        when (v?.id) {
            `is`.abide.R.id.ll_option_1 -> captureUserFeedback(PROPERTY_VOICE)
            `is`.abide.R.id.ll_option_2 -> captureUserFeedback(PROPERTY_HELPFULNESS)
            `is`.abide.R.id.ll_option_3 -> captureUserFeedback(PROPERTY_CONTENT_TYPE)
            `is`.abide.R.id.chevron -> playerViewModel.hideFeedbackEvent.value = 0
        }
    }

    companion object {
        const val TAG = "feedback_player"

        /**
         * Each call builds a new fragment with no arguments bundle.
         */
        fun getInstance(): FeedbackFragment {
            return FeedbackFragment()
        }
    }
}

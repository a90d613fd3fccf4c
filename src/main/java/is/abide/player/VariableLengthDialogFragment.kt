/*
 * Shows a length picker with four buttons (2, 5, 10 and 15 minutes), locks those whose audio is
 * missing or has an empty url, and sends taps on locked buttons to SubscribeActivity. There are
 * two paths: newInstance with a GuideTrack reports choices through OnSelectListener, while the
 * deprecated newInstance with a Content reports through OnTimeSelectedListener after writing the
 * choice into that Content. onCreateDialog picks the path by whether a Content is in the
 * arguments. Both paths save the tapped index under LAST_USED_INDEX and recommend the next length
 * from it. A show listener then moves a tooltip over the recommended button.
 */
package `is`.abide.player

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import `is`.abide.R
import `is`.abide.api.model.Audio
import `is`.abide.core.AbideServices
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.ui.ToolTipView
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.player.Content

class VariableLengthDialogFragment : DialogFragment() {
    private var buttonRecommended: View? = null
    private var contentLayout: FrameLayout? = null
    private var onCancelListener: DialogInterface.OnCancelListener? = null
    private var onSelectListener: OnSelectListener? = null
    private var onTimeSelectedCallback: OnTimeSelectedListener? = null
    private var selectedCategory: Category? = null
    private var recommendedButtonOffset: Rect = Rect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null activity also fails this check, so the fragment can only be created while
        // attached to a PlayerActivity.
        if (activity !is PlayerActivity) {
            throw ClassCastException("VariableLengthDialogFragment should only present from PlayerActivity")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Placement waits until the dialog is shown because it needs laid-out sizes and positions:
        // getDrawingRect gives the button in its own coordinates, and the offset call shifts that
        // rect into contentLayout's coordinates.
        dialog.setOnShowListener {
            val tooltip = dialog.findViewById<ToolTipView>(R.id.tooltip_length_recommended)
            buttonRecommended?.getDrawingRect(recommendedButtonOffset)
            contentLayout?.offsetDescendantRectToMyCoords(buttonRecommended, recommendedButtonOffset)
            // The cast requires the tooltip's parent in the layout to be a FrameLayout.
            val lp = tooltip.layoutParams as FrameLayout.LayoutParams
            // With a button rect of left 40, top 200 and width 120, and a tooltip of 80 by 40,
            // this gives top 200 - 10 = 190 and left 40 + (120 - 80) / 2 = 60, so the tooltip is
            // centred over the button.
            lp.topMargin = recommendedButtonOffset.top - tooltip.height / 4
            lp.leftMargin = recommendedButtonOffset.left + (recommendedButtonOffset.width() - tooltip.width) / 2
            tooltip.layoutParams = lp
        }

        // Without a Content the track path is used, which reads PRAYER_PARCEL instead.
        val content = arguments?.getParcelable<Content>(ARG_CONTENT)

        if (content == null) {
            return createImageBasedDialog(dialog)
        }
        return createImageBaseDialog(content, dialog)
    }

    private fun createImageBasedDialog(dialog: Dialog): Dialog {
        // arguments!! throws if the fragment was built without arguments; both newInstance
        // functions always set them.
        val prayer: GuideTrack? = arguments!!.getParcelable(PRAYER_PARCEL)


        dialog.setContentView(R.layout.dialog_variable_length)
        contentLayout = dialog.findViewById(R.id.layout_variable_length)

        val appSharedPreferences = AbideServices.get().appSharedPreferences
        // The default of 0 means that with nothing stored, index 1 (5 min) is recommended.
        // SleepLengthDialogFragment also writes this key with its own indices 0 to 3.
        val lastUsedIndex = appSharedPreferences.getInt(LAST_USED_INDEX, 0)

        categories.forEachIndexed { index, category ->
            val button: View = dialog.findViewById(category.idRes)
            button.findViewById<TextView>(R.id.text_variable_length_label).text = category.label
            button.findViewById<ImageView>(R.id.image_button_variable_length)
                .setImageResource(category.drawableRes)

            val audio = getAudioByCategory(prayer, category.name)
            // Locked buttons stay clickable, but a tap opens the subscribe screen and leaves this
            // dialog open.
            if (audio?.url.isNullOrEmpty()) {
                with(button.findViewById<ImageView>(R.id.image_view_lock)) {
                    setColorFilter(Color.GRAY)
                    visibility = View.VISIBLE
                }
                selectedCategory = category
                button.setOnClickListener {
                    val intent = Intent(context, SubscribeActivity::class.java).apply {
                        putExtra(
                            "entered_from",
                            enteredFrom()
                        )
                    }
                    activity!!.startActivity(intent)
                }
            } else {
                button.setOnClickListener {
                    onSelectListener?.onSelect(category.name)
                    appSharedPreferences
                        .edit()
                        .putInt(LAST_USED_INDEX, index)
                        .apply()
                    dialog.dismiss()
                }
            }

            // Recommend the length after the last used one, or the last one if it was used last
            if ((index == categories.lastIndex && index == lastUsedIndex) || index == lastUsedIndex + 1) {
                // Worked example: lastUsedIndex 1 recommends index 2 (10 min), while lastUsedIndex
                // 3 recommends index 3 because no index 4 exists.
                buttonRecommended = button
            }
        }

        return dialog
    }


    /**
     * Works like createImageBasedDialog, except that audio comes from content.getAudioByCategory
     * and a tap writes category.name into content.selectedCategory before calling
     * OnTimeSelectedListener.
     */
    @Deprecated("DONT")
    private fun createImageBaseDialog(content: Content, dialog: Dialog): Dialog {
        dialog.setContentView(R.layout.dialog_variable_length)
        contentLayout = dialog.findViewById(R.id.layout_variable_length)

        val appSharedPreferences = AbideServices.get().appSharedPreferences
        val lastUsedIndex = appSharedPreferences.getInt(LAST_USED_INDEX, 0)

        categories.forEachIndexed { index, category ->
            val button: View = dialog.findViewById(category.idRes)
            button.findViewById<TextView>(R.id.text_variable_length_label).text = category.label
            button.findViewById<ImageView>(R.id.image_button_variable_length)
                .setImageResource(category.drawableRes)

            val audio = content.getAudioByCategory(category.name)
            if (audio?.url.isNullOrEmpty()) {
                with(button.findViewById<ImageView>(R.id.image_view_lock)) {
                    setColorFilter(Color.GRAY)
                    visibility = View.VISIBLE
                }
                selectedCategory = category
                button.setOnClickListener {
                    val intent = Intent(context, SubscribeActivity::class.java).apply {
                        putExtra(
                            "entered_from",
                            enteredFrom()
                        )
                    }
                    activity!!.startActivity(intent)
                }
            } else {
                button.setOnClickListener {
                    // The Content is changed before the callback runs, so the listener receives it
                    // already carrying the chosen category.
                    content.selectedCategory = category.name
                    onTimeSelectedCallback?.onSelect(content, category.name)
                    appSharedPreferences
                        .edit()
                        .putInt(LAST_USED_INDEX, index)
                        .apply()
                    dialog.dismiss()
                }
            }

            // This uses the same recommendation rule as the track path, so the show listener
            // handles both paths the same way.
            if ((index == categories.lastIndex && index == lastUsedIndex) || index == lastUsedIndex + 1) {
                buttonRecommended = button
            }
        }

        return dialog
    }


    /**
     * Returns the first alternate whose category matches; the cast throws ClassCastException if
     * that element is not an Audio.
     */
    private fun getAudioByCategory(prayer: GuideTrack?, category: String): Audio? {
        prayer?.alternates?.forEach { item ->
            if (item.category == category) return item as Audio

        }


        return null
    }

    /**
     * This value goes into the "entered_from" extra of the subscribe intent on both paths.
     */
    private fun enteredFrom(): String {
        return "length picker"

    }

    companion object {
        val TAG = "VariableLengthDialogFragment"

        const val LENGTH_02M = "02m"
        const val LENGTH_05M = "05m"
        const val LENGTH_10M = "10m"
        const val LENGTH_15M = "15m"

        /**
         * Array order fixes the stored and recommended indices: 0 = 02m, 1 = 05m, 2 = 10m, 3 =
         * 15m.
         */
        private val categories = arrayOf(
            Category(R.id.button_variable_length_02m, LENGTH_02M, R.drawable.ic_lite, "Lite (2 min)"),
            Category(R.id.button_variable_length_05m, LENGTH_05M, R.drawable.ic_basic, "Basic (5 min)"),
            Category(R.id.button_variable_length_10m, LENGTH_10M, R.drawable.ic_better, "Better (10 min)"),
            Category(R.id.button_variable_length_15m, LENGTH_15M, R.drawable.ic_best, "Best (15 min)")
        )

        private const val ARG_CONTENT = "content_to_play"
        private const val PRAYER_PARCEL = "prayer_parcel"
        private const val LAST_USED_INDEX = "LAST_USED_INDEX"

        /**
         * Only the Content is put in the bundle; both listeners are plain fields and are lost if
         * the fragment is recreated.
         */
        @Deprecated("DONT")
        fun newInstance(
            content: Content,
            onCancelListener: DialogInterface.OnCancelListener,
            onSelectListener: OnTimeSelectedListener
        ): VariableLengthDialogFragment {

            val fragment = VariableLengthDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_CONTENT, content)
            fragment.arguments = args
            fragment.onCancelListener = onCancelListener
            fragment.onTimeSelectedCallback = onSelectListener
            return fragment
        }



        /**
         * The track may be null; the dialog then shows every button locked.
         */
        fun newInstance(
            prayer: GuideTrack?,
            onCancelListener: DialogInterface.OnCancelListener,
            onSelectListener: VariableLengthDialogFragment.OnSelectListener
        ): VariableLengthDialogFragment {
            val args = Bundle()
            args.putParcelable(PRAYER_PARCEL, prayer)
            val fragment = VariableLengthDialogFragment()
            fragment.arguments = args
            fragment.onCancelListener = onCancelListener
            fragment.onSelectListener = onSelectListener
            return fragment
        }
    }

    /**
     * name is the lookup key for alternates or Content audio and the value passed to both listener
     * types.
     */
    private class Category(
        internal var idRes: Int,
        internal var name: String,
        internal var drawableRes: Int,
        internal var label: String
    )

    interface OnSelectListener {
        fun onSelect(category: String)
    }

    /**
     * Receives the same Content that was passed in, with selectedCategory already set to the
     * chosen category.
     */
    interface OnTimeSelectedListener {
        fun onSelect(content: Content, category: String)
    }
}

/*
 * Shows a dialog of four sleep-length buttons (15, 30, 60 and 90 minutes) and looks up, by
 * category name, the matching alternate of the GuideTrack passed in the arguments bundle. A button
 * whose audio is missing or has an empty url shows a grey lock and gets no click listener. Any
 * other button, when tapped, reports its category name through OnSelectListener, stores its index
 * in app shared preferences and dismisses the dialog. The listeners live only in fields set by
 * newInstance, not in the bundle, so a fragment rebuilt from saved state has them null and the ?.
 * calls do nothing.
 */
package `is`.abide.player

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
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

class SleepLengthDialogFragment : DialogFragment() {
    private var contentLayout: FrameLayout? = null
    private var onCancelListener: DialogInterface.OnCancelListener? = null
    private var onSelectListener: OnSelectListener? = null
    private var selectedCategory: Category? = null

    /**
     * Default cancel handling runs first, then the caller's listener if one was given.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return createImageBasedDialog(dialog)
    }

    private fun createImageBasedDialog(dialog: Dialog): Dialog {
        // With no arguments or no track, prayer is null, every lookup returns null and all four
        // buttons are drawn locked.
        val prayer: GuideTrack? = arguments?.getParcelable(PRAYER_PARCEL)


        // The layout must hold a view for each category idRes, each with label, image and lock
        // children; assigning a missing view to the non-null View type throws.
        dialog.setContentView(R.layout.dialog_sleep_length)
        contentLayout = dialog.findViewById(R.id.layout_sleep_length)

        // Key LAST_USED_INDEX is the same key VariableLengthDialogFragment reads to pick its
        // recommended button, so a choice made here moves that recommendation.
        val appSharedPreferences = AbideServices.get().appSharedPreferences

        categories.forEachIndexed { index, category ->
            val button: View = dialog.findViewById(category.idRes)
            button.findViewById<TextView>(R.id.text_variable_length_label).text = category.label
            button.findViewById<ImageView>(R.id.image_button_variable_length)
                .setImageResource(category.drawableRes)

            val audio = getAudioByCategory(prayer, category.name)
            // isNullOrEmpty covers both a category with no alternate (audio null) and an alternate
            // whose url is null or empty.
            if (audio?.url.isNullOrEmpty()) {
                with(button.findViewById<ImageView>(R.id.image_view_lock)) {
                    setColorFilter(Color.GRAY)
                    visibility = View.VISIBLE
                }
                selectedCategory = category
            } else {
                // Only unlocked buttons get a listener; the stored index is the position in
                // categories, e.g. tapping 60m stores 2.
                button.setOnClickListener {
                    onSelectListener?.onSelect(category.name)
                    appSharedPreferences
                        .edit()
                        .putInt(LAST_USED_INDEX, index)
                        .apply()
                    dialog.dismiss()
                }
            }
        }

        return dialog
    }


    /**
     * Returns the first alternate whose category equals the name; the cast throws
     * ClassCastException if that element is not an Audio.
     */
    private fun getAudioByCategory(prayer: GuideTrack?, category: String): Audio? {
        prayer?.alternates?.forEach { item ->
            if (item.category == category) return item as Audio

        }


        return null
    }

    companion object {
        val TAG = "SleepLengthDialogFragment"

        const val LENGTH_15M = "15m"
        const val LENGTH_30M = "30m"
        const val LENGTH_60M = "60m"
        const val LENGTH_90M = "90m"


        /**
         * Array order fixes the stored indices (0 = 15m through 3 = 90m), and each name must equal
         * an alternate's category to unlock its button.
         */
        private val categories = arrayOf(
            Category(R.id.button_variable_length_15m, LENGTH_15M, R.drawable.ic_sleep_15, "15 minutes"),
            Category(R.id.button_variable_length_30m, LENGTH_30M, R.drawable.ic_sleep_30, "30 minutes"),
            Category(R.id.button_variable_length_60m, LENGTH_60M, R.drawable.ic_sleep_60, "60 minutes"),
            Category(R.id.button_variable_length_90m, LENGTH_90M, R.drawable.ic_sleep_90, "90 minutes")
        )


        private const val PRAYER_PARCEL = "prayer_parcel"
        private const val LAST_USED_INDEX = "LAST_USED_INDEX"


        /**
         * Only the track goes into the arguments bundle; both listeners are kept as plain fields.
         */
        fun newInstance(
            prayer: GuideTrack?,
            onCancelListener: DialogInterface.OnCancelListener,
            onSelectListener: SleepLengthDialogFragment.OnSelectListener
        ): SleepLengthDialogFragment {
            val args = Bundle()
            args.putParcelable(PRAYER_PARCEL, prayer)
            val fragment = SleepLengthDialogFragment()
            fragment.arguments = args
            fragment.onCancelListener = onCancelListener
            fragment.onSelectListener = onSelectListener
            return fragment
        }
    }


    /**
     * name is both the lookup key against alternates and the value handed to OnSelectListener.
     */
    private class Category(
        internal var idRes: Int,
        internal var name: String,
        internal var drawableRes: Int,
        internal var label: String
    )


    /**
     * Receives one of the LENGTH_* names of an unlocked button.
     */
    interface OnSelectListener {
        fun onSelect(category: String)
    }
}

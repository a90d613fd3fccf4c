package `is`.abide.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The tooltip of the length picker (dialog_variable_length.xml): a plain text view that
 * VariableLengthDialogFragment places over the recommended length.
 */
class ToolTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs)

// Stand-in for pt.tornelas SegmentedProgressBar (not served): the app only holds it in a view binding,
// so it is a plain View.
package pt.tornelas.segmentedprogressbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SegmentedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

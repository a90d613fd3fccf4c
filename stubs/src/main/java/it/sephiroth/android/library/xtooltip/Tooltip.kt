// Stand-in for xtooltip (it.sephiroth.android.library.xtooltip is not served): a PopupWindow with the
// text, shown beside its anchor, closed by a touch outside or after the show duration.
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.view.Gravity as ViewGravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

enum class ClosePolicy { TOUCH_OUTSIDE_CONSUME, TOUCH_INSIDE_CONSUME, TOUCH_ANYWHERE_CONSUME }

class Tooltip private constructor(private val builder: Builder) {

    enum class Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    interface Animation

    private var popup: PopupWindow? = null

    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean) {
        val anchor = builder.anchorView ?: parent
        val textView = TextView(builder.context).apply { text = builder.text }
        val window = PopupWindow(textView, -2, -2, false).apply {
            isOutsideTouchable = true
            setTouchInterceptor { _, _ -> dismiss(); builder.closePolicy == ClosePolicy.TOUCH_OUTSIDE_CONSUME }
        }
        // Unlike xtooltip, which puts the tooltip on the side the gravity names, only BOTTOM lands
        // beside the anchor here; any other gravity centers it in the window, and fitToScreen is
        // ignored.
        when (gravity) {
            Gravity.BOTTOM -> window.showAsDropDown(anchor, builder.xoff, builder.yoff)
            else -> window.showAtLocation(anchor, ViewGravity.CENTER, builder.xoff, builder.yoff)
        }
        popup = window
        if (builder.showDuration > 0) anchor.postDelayed({ dismiss() }, builder.showDuration)
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    class Builder(internal val context: Context) {
        internal var anchorView: View? = null
        internal var xoff = 0
        internal var yoff = 0
        internal var text: CharSequence = ""
        internal var showDuration = 0L
        internal var closePolicy = ClosePolicy.TOUCH_OUTSIDE_CONSUME

        fun anchor(view: View, xoff: Int, yoff: Int, follow: Boolean) = apply { anchorView = view; this.xoff = xoff; this.yoff = yoff }
        fun text(text: CharSequence) = apply { this.text = text }
        /**
         * Ignored in this stub, unlike xtooltip's overlay, arrow and style.
         */
        fun overlay(value: Boolean) = this
        fun arrow(value: Boolean) = this
        fun styleId(styleId: Int?) = this
        fun floatingAnimation(animation: Animation?) = this
        fun showDuration(duration: Long) = apply { showDuration = duration }
        fun closePolicy(policy: ClosePolicy) = apply { closePolicy = policy }
        fun create(): Tooltip = Tooltip(this)
    }
}

/*
 * Applies one span (a colour, a text appearance, or a click handler drawn without underline) to
 * the first case-insensitive match of a substring. The three public helpers build their span and
 * pass it to setSpan, which does the search and attaches it.
 */
package `is`.abide.ui.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.ColorInt

fun CharSequence.setColorSpan(spanText: String, @ColorInt color: Int): Spannable = with(ForegroundColorSpan(color)) {
    setSpan(spanText, this)
}

fun CharSequence.setTextAppearanceSpan(context: Context,
                                       spanText: String,
                                       appearance: Int): Spannable = with(TextAppearanceSpan(context, appearance)) {
    setSpan(spanText, this)
}

fun CharSequence.setClickableSpan(spanText: String,
                                  listener: () -> Unit): Spannable = with(object : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // super sets link colour and underline, so only the underline is cleared afterwards.
        ds.isUnderlineText = false
    }
}) {
    setSpan(spanText, this)
}

/**
 * SpannableString.valueOf reuses a receiver that is already a SpannableString, so that text is
 * changed in place; other text is copied.
 */
fun CharSequence.setSpan(spanText: String, span: Any): Spannable = with(SpannableString.valueOf(this) as Spannable) {
    // ignoreCase is true: in "Read Terms", spanText "terms" gives index 5, so the span covers 5
    // until 10.
    val index = indexOf(spanText, 0, true)

    // No match returns the text with no span added instead of failing.
    if (index == -1) {
        return@with this
    }

    this.setSpan(span, index, index + spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    this
}

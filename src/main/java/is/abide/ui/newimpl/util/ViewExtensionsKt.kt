/*
 * Provides visibility shorthands for any View and an EditText helper that switches the background
 * drawable and text appearance between the filled and empty onboarding styles as the text changes.
 * onboardStyle reacts only to later edits, so the style at call time stays until the first change.
 */
@file:JvmName("ViewExtensionsKt")

package `is`.abide.ui.newimpl.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import `is`.abide.R

fun View.toVisible() {
    this.visibility = View.VISIBLE
}

fun View.toGone() {
    this.visibility = View.GONE
}

fun View.toInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Each call adds another watcher, so calling it twice runs both watchers on every edit.
 */
fun EditText.onboardStyle(context: Context) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Non-empty text gets the filled drawable and OnboardingEditTexWithText, empty text
            // gets the plain drawable and OnboardingEditText, and a null Editable leaves the style
            // as it is.
            if (s != null) {
                if (s.isNotEmpty()) {
                    this@onboardStyle.background = this@onboardStyle.resources.getDrawable(
                        R.drawable.onboarding_input_field_filled,
                        context.theme
                    )
                    this@onboardStyle.setTextAppearance(R.style.OnboardingEditTexWithText)
                } else {
                    this@onboardStyle?.background = this@onboardStyle.resources.getDrawable(
                        R.drawable.onboarding_input_field,
                        context.theme
                    )
                    this@onboardStyle.setTextAppearance(R.style.OnboardingEditText)
                }
            }
        }

        // Empty because TextWatcher requires these methods, while only afterTextChanged does any
        // work.
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })
}

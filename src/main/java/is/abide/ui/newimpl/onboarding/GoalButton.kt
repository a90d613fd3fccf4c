package `is`.abide.ui.newimpl.onboarding

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import `is`.abide.R

/**
 * A checkable goal choice in fragment_goals: shows its label and image, and carries the plan that
 * the goal starts (app:planId).
 */
class GoalButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs) {

    var planId: String = ""

    init {
        isCheckable = true
        context.obtainStyledAttributes(attrs, R.styleable.GoalButton).apply {
            getString(R.styleable.GoalButton_label)?.let { text = it }
            if (hasValue(R.styleable.GoalButton_image)) icon = getDrawable(R.styleable.GoalButton_image)
            planId = getString(R.styleable.GoalButton_planId) ?: ""
            recycle()
        }
    }
}

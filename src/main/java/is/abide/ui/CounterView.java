/*
 * Shows a number above a label inflated from view_counter. setNumberValue writes the number and,
 * for exactly 1, swaps the label to a singular phrase. Call setLabelText first, because a later
 * call overwrites that phrase.
 */
package is.abide.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import is.abide.R;

public class CounterView extends FrameLayout {

    private final TextView mValue;
    private final TextView mLabel;

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_counter, this);
        mValue = findViewById(R.id.textview_counter_value);
        mLabel = findViewById(R.id.textview_counter_label);
    }

    public void setLabelText(String labelText) {
        mLabel.setText(labelText);
    }

    public void setNumberValue(int numberValue) {
        mValue.setText(String.valueOf(numberValue));
        // Other values, including 0, leave the label as it was last set.
        if (numberValue == 1) {
            mLabel.setText("Meditation completed");
        }
    }
}

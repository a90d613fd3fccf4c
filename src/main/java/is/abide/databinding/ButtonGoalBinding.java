/*
 * Binds the button_goal layout, a LinearLayout holding an image and a label, and also exposes the
 * root layout itself as layoutGoalButton. bind looks up the image and the label by ID and fails
 * with the name of whichever is missing first.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ButtonGoalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageGoal;

    /**
     * Same object as rootView: bind fills it by casting the root, not by a lookup.
     */
    @NonNull
    public final LinearLayout layoutGoalButton;

    @NonNull
    public final TextView textLabelGoal;

    private ButtonGoalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageGoal,
                              @NonNull LinearLayout layoutGoalButton, @NonNull TextView textLabelGoal) {
        this.rootView = rootView;
        this.imageGoal = imageGoal;
        this.layoutGoalButton = layoutGoalButton;
        this.textLabelGoal = textLabelGoal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonGoalBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with parent used only for layout params; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.button_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonGoalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_goal;
            ImageView imageGoal = ViewBindings.findChildViewById(rootView, id);
            if (imageGoal == null) {
                break missingId;
            }

            // The root is cast directly, so this step cannot fail with a missing ID, and id still
            // holds R.id.image_goal at this point.
            LinearLayout layoutGoalButton = (LinearLayout) rootView;

            // If the label is absent, id now holds R.id.text_label_goal, which is what the
            // exception names.
            id = R.id.text_label_goal;
            TextView textLabelGoal = ViewBindings.findChildViewById(rootView, id);
            if (textLabelGoal == null) {
                break missingId;
            }

            return new ButtonGoalBinding((LinearLayout) rootView, imageGoal, layoutGoalButton,
                    textLabelGoal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

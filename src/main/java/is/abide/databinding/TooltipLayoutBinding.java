/*
 * Binds the tooltip_layout layout. inflate builds the view tree and hands it to bind, which finds
 * the tooltipText view by id and stores it with the LinearLayout root. getRoot returns that root,
 * and a missing tooltipText makes bind throw a NullPointerException naming the resource rather
 * than return a partial binding.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class TooltipLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tooltipText;

    private TooltipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tooltipText) {
        this.rootView = rootView;
        this.tooltipText = tooltipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so LayoutInflater drops the root's layout_ attributes and
        // leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the view is added through addView afterwards, so the parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view for the error message.
        int id;
        missingId: {
            id = R.id.tooltipText;
            TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
            if (tooltipText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another type throws ClassCastException.
            return new TooltipLayoutBinding((LinearLayout) rootView, tooltipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

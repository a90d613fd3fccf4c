/*
 * Wraps the chip_quick_help layout, whose only view is a Material Chip at the root, so the binding
 * holds nothing but that root.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import is.abide.R;

public final class ChipQuickHelpBinding implements ViewBinding {
    /**
     * The only field; getRoot returns it typed as Chip, so callers need no cast.
     */
    @NonNull
    private final Chip rootView;

    private ChipQuickHelpBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipQuickHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipQuickHelpBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chip_quick_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipQuickHelpBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since casting null to Chip would otherwise succeed and wrap a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a Chip.
        return new ChipQuickHelpBinding((Chip) rootView);
    }
}

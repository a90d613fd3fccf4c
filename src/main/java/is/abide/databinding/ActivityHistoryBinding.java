/*
 * Keeps references to the history screen's views: a loading indicator, a list, a toolbar and a
 * spacer under a ConstraintLayout root. inflate builds the layout and hands it to bind. bind finds
 * each required child by id and throws naming the first absent one; otherwise it passes them all
 * to the private constructor, whose final fields are never reassigned.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * This is not a child view. bind sets it to the root itself, so this field and getRoot return
     * the same object.
     */
    @NonNull
    public final ConstraintLayout playerContainer;

    @NonNull
    public final RecyclerView recyclerViewHistory;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View vSpacer;

    private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout playerContainer,
            @NonNull RecyclerView recyclerViewHistory, @NonNull Toolbar toolbar,
            @NonNull View vSpacer) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.playerContainer = playerContainer;
        this.recyclerViewHistory = recyclerViewHistory;
        this.toolbar = toolbar;
        this.vSpacer = vSpacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. A null parent with attachToParent true makes
        // the addView call below throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any break jumps past the return to the throw, where id still holds the lookup that
        // failed. Lookups after the first missing view are never run.
        missingId: {
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            // This is a cast rather than a lookup because findChildViewById searches only beneath
            // the root. A root of another class throws ClassCastException.
            ConstraintLayout playerContainer = (ConstraintLayout) rootView;

            id = R.id.recycler_view_history;
            RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHistory == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.v_spacer;
            // Typed as plain View, so a widget of any class with this id is accepted.
            View vSpacer = ViewBindings.findChildViewById(rootView, id);
            if (vSpacer == null) {
                break missingId;
            }

            return new ActivityHistoryBinding((ConstraintLayout) rootView, pbLoading,
                    playerContainer, recyclerViewHistory, toolbar, vSpacer);
        }
        // getResourceName maps the id back to its resource name, so the message shows the layout's
        // id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

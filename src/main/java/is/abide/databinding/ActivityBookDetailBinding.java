/*
 * Binds the activity_book_detail layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up the toolbar and the book text view by id and constructs the binding only
 * if both exist. getRoot returns the same LinearLayout that bind received, and the public fields
 * give direct access to the two children.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityBookDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBookJson;

    private ActivityBookDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView tvBookJson) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvBookJson = tvBookJson;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params;
        // attaching, when asked, is done separately with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // With toolbar present but tv_book_json missing, id holds R.id.tv_book_json when the break
        // runs, so the message names that resource.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_book_json;
            TextView tvBookJson = ViewBindings.findChildViewById(rootView, id);
            if (tvBookJson == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityBookDetailBinding((LinearLayout) rootView, toolbar, tvBookJson);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_topic_header layout: a LinearLayout root holding a title, a description, an
 * icon and a button for streaming prayers. inflate builds the tree without attaching it to parent,
 * adds it to parent if asked, then calls bind. bind resolves the four children by ID, or throws
 * naming the first one it could not find.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityTopicHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; the four public fields are views inside this tree, found in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button streamPrayers;

    @NonNull
    public final TextView title;

    private ActivityTopicHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
                                       @NonNull ImageView icon, @NonNull Button streamPrayers, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
        this.streamPrayers = streamPrayers;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the root take layout params from parent
        // without being added twice when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_topic_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which ID is reported: with description and icon present but
        // stream_prayers absent, the break leaves id at R.id.stream_prayers.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.stream_prayers;
            Button streamPrayers = ViewBindings.findChildViewById(rootView, id);
            if (streamPrayers == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new ActivityTopicHeaderBinding((LinearLayout) rootView, description, icon,
                    streamPrayers, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

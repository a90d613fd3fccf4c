/*
 * Binds the activity_topics_navbar_header layout: a LinearLayout root with title and description
 * text and a stream prayers button, matching the topic header binding minus the icon. The tree is
 * inflated unattached and added to parent if asked. bind then resolves three children by ID and
 * fails on the first one that is absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityTopicsNavbarHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button streamPrayers;

    @NonNull
    public final TextView title;

    private ActivityTopicsNavbarHeaderBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView description, @NonNull Button streamPrayers,
                                              @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.streamPrayers = streamPrayers;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicsNavbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicsNavbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params here; attachToParent true with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.activity_topics_navbar_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicsNavbarHeaderBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the code after the block can name it.
        int id;
        // Three lookups in the order description, stream_prayers, title; if only title is missing,
        // both earlier lookups pass and the exception reports title.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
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

            // Reached only when all three views exist; the root must be a LinearLayout for the
            // cast.
            return new ActivityTopicsNavbarHeaderBinding((LinearLayout) rootView, description,
                    streamPrayers, title);
        }
        // Converts the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the activity_topic_detail layout, whose root view is itself the RecyclerView, so bind does
 * no child lookup and only checks for null and casts.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import is.abide.R;

public final class ActivityTopicDetailBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerViewPrayersList;

    private ActivityTopicDetailBinding(@NonNull RecyclerView rootView,
                                       @NonNull RecyclerView recyclerViewPrayersList) {
        this.rootView = rootView;
        this.recyclerViewPrayersList = recyclerViewPrayersList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params; addView then needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
        // Without this check, casting null succeeds and a binding holding null would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The list field and the root are the same RecyclerView object; the binding exposes it
        // under both names.
        RecyclerView recyclerViewPrayersList = (RecyclerView) rootView;

        return new ActivityTopicDetailBinding((RecyclerView) rootView, recyclerViewPrayersList);
    }
}

/*
 * Binds the devotional_content_view layout by inflating it into a given parent and treating that
 * parent as the root. bind finds a featured portrait list, a subtitle, a title and a view-all text
 * by ID, in that order. All four must exist, or it throws naming the first one that is absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class DevotionalContentViewBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view bind received.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView portraitFeaturedRecyclerView;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView tvViewAll;

    private DevotionalContentViewBinding(@NonNull View rootView,
                                         @NonNull RecyclerView portraitFeaturedRecyclerView, @NonNull TextView subTitle,
                                         @NonNull TextView titleTextView, @NonNull TextView tvViewAll) {
        this.rootView = rootView;
        this.portraitFeaturedRecyclerView = portraitFeaturedRecyclerView;
        this.subTitle = subTitle;
        this.titleTextView = titleTextView;
        this.tvViewAll = tvViewAll;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DevotionalContentViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // Required because inflate places the layout's views inside parent and then binds parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The attaching inflate overload makes the views children of parent; the binding has no
        // separate root of its own.
        inflater.inflate(R.layout.devotional_content_view, parent);
        return bind(parent);
    }

    @NonNull
    public static DevotionalContentViewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; for example, a missing title_text_view leaves id at
        // R.id.title_text_view after the list and the subtitle were found.
        missingId: {
            id = R.id.portrait_featured_recycler_view;
            RecyclerView portraitFeaturedRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (portraitFeaturedRecyclerView == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            // The root is passed on as a View, with no cast.
            return new DevotionalContentViewBinding(rootView, portraitFeaturedRecyclerView, subTitle,
                    titleTextView, tvViewAll);
        }
        // getResourceName gives the readable name for the message; any missing view produces a
        // NullPointerException rather than another exception type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

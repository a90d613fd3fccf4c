/*
 * Binds the list_item_profile_item_revamped_banner layout, giving typed access to three image
 * views, three text views and a nested ConstraintLayout. inflate builds the view tree and passes
 * it to bind, which looks each child up by id in a fixed order. The first one missing ends binding
 * with a NullPointerException naming its resource, so a returned binding never holds a null field.
 * getRoot returns the ConstraintLayout root that bind received.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemProfileItemRevampedBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowTop;

    @NonNull
    public final ImageView bannerClose;

    /**
     * Unlike the root, this ConstraintLayout is found by its own id, constraintLayout2, and its
     * absence fails binding like any other child.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final TextView newNowFavorite;

    @NonNull
    public final TextView textViewProfileItemDetail;

    @NonNull
    public final TextView textViewProfileItemTitle;

    private ListItemProfileItemRevampedBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowTop, @NonNull ImageView bannerClose,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageViewIcon,
            @NonNull TextView newNowFavorite, @NonNull TextView textViewProfileItemDetail,
            @NonNull TextView textViewProfileItemTitle) {
        this.rootView = rootView;
        this.arrowTop = arrowTop;
        this.bannerClose = bannerClose;
        this.constraintLayout2 = constraintLayout2;
        this.imageViewIcon = imageViewIcon;
        this.newNowFavorite = newNowFavorite;
        this.textViewProfileItemDetail = textViewProfileItemDetail;
        this.textViewProfileItemTitle = textViewProfileItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemProfileItemRevampedBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProfileItemRevampedBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params. When attachToParent is true the root
        // is added with addView afterwards, so a null parent in that case throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.list_item_profile_item_revamped_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProfileItemRevampedBannerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // Order is arrow_top, banner_close, constraintLayout2, image_view_icon, new_now_favorite,
        // text_view_profile_item_detail, text_view_profile_item_title. With only image_view_icon
        // and text_view_profile_item_title missing, id holds R.id.image_view_icon at the break,
        // and that is the resource named.
        missingId: {
            id = R.id.arrow_top;
            ImageView arrowTop = ViewBindings.findChildViewById(rootView, id);
            if (arrowTop == null) {
                break missingId;
            }

            id = R.id.banner_close;
            ImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
            if (bannerClose == null) {
                break missingId;
            }

            // The generic findChildViewById result is cast to ConstraintLayout on assignment, so a
            // view with this id but another type would throw ClassCastException here.
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.image_view_icon;
            ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }

            id = R.id.new_now_favorite;
            TextView newNowFavorite = ViewBindings.findChildViewById(rootView, id);
            if (newNowFavorite == null) {
                break missingId;
            }

            id = R.id.text_view_profile_item_detail;
            TextView textViewProfileItemDetail = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileItemDetail == null) {
                break missingId;
            }

            id = R.id.text_view_profile_item_title;
            TextView textViewProfileItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileItemTitle == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout at the top of the layout; another type throws
            // ClassCastException.
            return new ListItemProfileItemRevampedBannerBinding((ConstraintLayout) rootView,
                    arrowTop, bannerClose, constraintLayout2, imageViewIcon, newNowFavorite,
                    textViewProfileItemDetail, textViewProfileItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

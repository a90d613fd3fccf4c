/*
 * Holds typed references to the views of the activity_top_tracks layout: a toolbar with a title, a
 * label and a divider, a topics list, a tab pager and a player container, all under a
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each child by ID and creates the instance only if all seven are found. After that the
 * fields are final and point into that one tree, so callers reach each view through a field
 * instead of a repeated lookup.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import is.abide.R;

public final class ActivityTopTracksBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerToolbar;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final RecyclerView rvTopics;

    @NonNull
    public final TextView tbTitle;

    @NonNull
    public final TextView tbTopLable;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager vpTabs;

    private ActivityTopTracksBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull View dividerToolbar, @NonNull FrameLayout playerContainer,
                                     @NonNull RecyclerView rvTopics, @NonNull TextView tbTitle, @NonNull TextView tbTopLable,
                                     @NonNull Toolbar toolbar, @NonNull ViewPager vpTabs) {
        this.rootView = rootView;
        this.dividerToolbar = dividerToolbar;
        this.playerContainer = playerContainer;
        this.rvTopics = rvTopics;
        this.tbTitle = tbTitle;
        this.tbTopLable = tbTopLable;
        this.toolbar = toolbar;
        this.vpTabs = vpTabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopTracksBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached,
        // so the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopTracksBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent;
        // attaching is left to addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_top_tracks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopTracksBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the ID whose
        // lookup failed.
        int id;
        // Lookups run in a fixed order and the first missing view ends the block; for example, if
        // divider_toolbar and player_container exist but rv_topics does not, id is R.id.rv_topics
        // at the break and the exception names that resource.
        missingId: {
            id = R.id.divider_toolbar;
            View dividerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (dividerToolbar == null) {
                break missingId;
            }

            id = R.id.player_container;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.rv_topics;
            RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
            if (rvTopics == null) {
                break missingId;
            }

            id = R.id.tb_title;
            TextView tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            id = R.id.tb_top_lable;
            TextView tbTopLable = ViewBindings.findChildViewById(rootView, id);
            if (tbTopLable == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vp_tabs;
            ViewPager vpTabs = ViewBindings.findChildViewById(rootView, id);
            if (vpTabs == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityTopTracksBinding((ConstraintLayout) rootView, dividerToolbar,
                    playerContainer, rvTopics, tbTitle, tbTopLable, toolbar, vpTabs);
        }
        // Turns the integer ID back into its full resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the all_tracks_activity layout: a ConstraintLayout root with a toolbar, a title, a
 * divider, a topics list, a tab pager and a player container. It mirrors the top tracks binding
 * but has no top label field, so bind performs six lookups instead of seven. The flow is inflate,
 * an optional addView, then bind. bind either returns an instance with every field set or throws
 * naming the first missing ID.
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

public final class AllTracksActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot; every public field is a view inside this tree.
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
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager vpTabs;

    private AllTracksActivityBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull View dividerToolbar, @NonNull FrameLayout playerContainer,
                                     @NonNull RecyclerView rvTopics, @NonNull TextView tbTitle,
                                     @NonNull Toolbar toolbar, @NonNull ViewPager vpTabs) {
        this.rootView = rootView;
        this.dividerToolbar = dividerToolbar;
        this.playerContainer = playerContainer;
        this.rvTopics = rvTopics;
        this.tbTitle = tbTitle;
        this.toolbar = toolbar;
        this.vpTabs = vpTabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllTracksActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no parent layout
        // params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllTracksActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.all_tracks_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllTracksActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still set to the failing ID; for example, a
        // layout without toolbar leaves id as R.id.toolbar after tb_title succeeded.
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

            // All six views were found; the cast needs the layout root to be a ConstraintLayout.
            return new AllTracksActivityBinding((ConstraintLayout) rootView, dividerToolbar,
                    playerContainer, rvTopics, tbTitle, toolbar, vpTabs);
        }
        // getResourceName resolves the ID through the view's resources to give a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

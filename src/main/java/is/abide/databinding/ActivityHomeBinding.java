/*
 * Keeps references to the home screen's views: a bottom navigation bar and four FrameLayout
 * containers under a FrameLayout root. inflate builds the layout and passes the new root to bind.
 * bind finds each of the five children by id beneath the root and throws naming the first that is
 * absent. Otherwise it stores them all through the private constructor in final fields.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.roughike.bottombar.BottomBar;

import is.abide.R;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BottomBar bottomNavigation;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout internalContentFrame;

    /**
     * A child found by the player_container id, distinct from the root that getRoot returns.
     */
    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final FrameLayout screenContainer;

    /**
     * Only bind calls this, after all five lookups have returned non-null views.
     */
    private ActivityHomeBinding(@NonNull FrameLayout rootView,
            @NonNull BottomBar bottomNavigation, @NonNull FrameLayout contentFrame,
            @NonNull FrameLayout internalContentFrame, @NonNull FrameLayout playerContainer,
            @NonNull FrameLayout screenContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.contentFrame = contentFrame;
        this.internalContentFrame = internalContentFrame;
        this.playerContainer = playerContainer;
        this.screenContainer = screenContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is attached below when asked. A null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break from any lookup skips the return and reaches the throw with id still set to that
        // lookup. For example, if content_frame is absent, the three later containers are never
        // searched for.
        missingId: {
            id = R.id.bottom_navigation;
            // BottomBar is taken from this variable's type. A view with this id of another class
            // throws ClassCastException at this assignment instead of the missing-view error.
            BottomBar bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.internal_content_frame;
            FrameLayout internalContentFrame = ViewBindings.findChildViewById(rootView, id);
            if (internalContentFrame == null) {
                break missingId;
            }

            id = R.id.player_container;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.screen_container;
            FrameLayout screenContainer = ViewBindings.findChildViewById(rootView, id);
            if (screenContainer == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a FrameLayout throws
            // ClassCastException after every lookup has already succeeded.
            return new ActivityHomeBinding((FrameLayout) rootView, bottomNavigation, contentFrame,
                    internalContentFrame, playerContainer, screenContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the favorites layout's two lists, toolbar, divider and player container. A
 * tree is either inflated and then bound, or bound directly. `bind` looks up five children by id
 * and stops at the first one missing. No state is kept beyond the view references.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityNewFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain `View`, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerToolbar, @NonNull FrameLayout playerContainer,
      @NonNull RecyclerView rvItems, @NonNull RecyclerView rvTopics, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dividerToolbar = dividerToolbar;
    this.playerContainer = playerContainer;
    this.rvItems = rvItems;
    this.rvTopics = rvTopics;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` is handled by an explicit `addView` rather than by the inflater. This needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_new_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFavoritesBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      // Lookup order decides the error. If both `divider_toolbar` and `rv_items` are absent, only
      // `divider_toolbar` is named.
      id = R.id.divider_toolbar;
      View dividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.player_container;
      // `findChildViewById` returns a generic type, so a view of another class under this id fails
      // with `ClassCastException` at this assignment.
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rv_topics;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a `ConstraintLayout`, or this
      // cast throws.
      return new ActivityNewFavoritesBinding((ConstraintLayout) rootView, dividerToolbar,
          playerContainer, rvItems, rvTopics, toolbar);
    }
    // Failure is reported as a `NullPointerException` whose message ends with the resource name,
    // such as `id/rv_topics`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

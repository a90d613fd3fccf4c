/*
 * Binds the offline screen: a toolbar, a divider, a topics list, a pager and a player container.
 * `inflate` creates the tree and passes it to `bind`, which resolves five children by id in order.
 * The first absent id ends binding with an exception naming it. Only view references are held.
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
import androidx.viewpager.widget.ViewPager;

import is.abide.R;

public final class ActivityOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpOffline;

  private ActivityOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerToolbar, @NonNull FrameLayout playerContainer,
      @NonNull RecyclerView rvTopics, @NonNull Toolbar toolbar, @NonNull ViewPager vpOffline) {
    this.rootView = rootView;
    this.dividerToolbar = dividerToolbar;
    this.playerContainer = playerContainer;
    this.rvTopics = rvTopics;
    this.toolbar = toolbar;
    this.vpOffline = vpOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit `addView` below, so `attachToParent` true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      // Lookup order fixes which id the error names when several are absent. `divider_toolbar` is
      // checked first.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_offline;
      // Checked last, so a missing pager is reported only if the other four views exist.
      ViewPager vpOffline = ViewBindings.findChildViewById(rootView, id);
      if (vpOffline == null) {
        break missingId;
      }

      // Reached only if all five children exist. The root must be a `ConstraintLayout`, or the
      // cast throws.
      return new ActivityOfflineBinding((ConstraintLayout) rootView, dividerToolbar, playerContainer,
          rvTopics, toolbar, vpOffline);
    }
    // `getResourceName` gives the readable `package:id/entry` form, e.g. ending in
    // `id/vp_offline`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

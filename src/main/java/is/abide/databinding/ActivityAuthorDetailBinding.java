/*
 * Binds the author detail layout, whose root is a CoordinatorLayout holding an AppBarLayout, a
 * RecyclerView, a Toolbar and a CollapsingToolbarLayout. inflate creates the tree and hands the
 * root to bind. bind finds the four children by ID and returns a binding holding them. A missing
 * child makes bind throw a NullPointerException naming that view's ID.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import is.abide.R;

public final class ActivityAuthorDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final RecyclerView recyclerViewPrayersList;

  @NonNull
  public final Toolbar toolbarAuthorDetail;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityAuthorDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull RecyclerView recyclerViewPrayersList,
      @NonNull Toolbar toolbarAuthorDetail, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.recyclerViewPrayersList = recyclerViewPrayersList;
    this.toolbarAuthorDetail = toolbarAuthorDetail;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is left detached and has no parent layout
    // parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_author_detail, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorDetailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field declaration order, so only the first missing view is reported even when
    // several are absent.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_prayers_list;
      RecyclerView recyclerViewPrayersList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrayersList == null) {
        break missingId;
      }

      id = R.id.toolbar_author_detail;
      Toolbar toolbarAuthorDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAuthorDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casting requires the bound root to be a CoordinatorLayout.
      return new ActivityAuthorDetailBinding((CoordinatorLayout) rootView, appbarlayout,
          recyclerViewPrayersList, toolbarAuthorDetail, toolbarLayout);
    }
    // Example: a layout without toolbar_layout gets through three lookups, breaks on the fourth,
    // and the exception text ends with toolbar_layout's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

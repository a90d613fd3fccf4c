/*
 * Binds the new_topics_fragment layout to typed references. It holds a CoordinatorLayout root,
 * which is also exposed as containerPage, and ten child views. These include two ChipsGroupView
 * instances, two RecyclerViews, an AppBarLayout, a ProgressBar and a SwipeRefreshLayout. The
 * inflate overloads create the tree and pass its root to bind, which resolves the ten children in
 * a fixed order and calls the private constructor only when all are found. A returned binding
 * therefore holds no null view, and a failed bind throws before any object exists.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import is.abide.R;
import is.abide.ui.commonviews.chipsgroupview.ChipsGroupView;

/**
 * Eleven public views plus the private root; containerPage and rootView refer to the same object.
 */
public final class NewTopicsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Taken from the root itself in bind, not found by id, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final CoordinatorLayout containerPage;

  @NonNull
  public final ChipsGroupView newSleepFragmentChipsGroupView;

  @NonNull
  public final ChipsGroupView newTopicsFragmentChipsGroupView;

  @NonNull
  public final ImageView newTopicsFragmentSearchIcon;

  @NonNull
  public final TextView newTopicsFragmentTitleLabel;

  @NonNull
  public final RecyclerView recyclerViewNarrators;

  @NonNull
  public final AppBarLayout topicAppBar;

  @NonNull
  public final ProgressBar topicsFragmentProgressBar;

  @NonNull
  public final RecyclerView topicsFragmentSectionsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout topicsFragmentSwipeRefreshLayout;

  @NonNull
  public final TextView tvSleepSubTitle;

  /**
   * Private: bind is the only caller and stores nothing until every lookup has succeeded.
   */
  private NewTopicsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout containerPage,
      @NonNull ChipsGroupView newSleepFragmentChipsGroupView,
      @NonNull ChipsGroupView newTopicsFragmentChipsGroupView,
      @NonNull ImageView newTopicsFragmentSearchIcon,
      @NonNull TextView newTopicsFragmentTitleLabel, @NonNull RecyclerView recyclerViewNarrators,
      @NonNull AppBarLayout topicAppBar, @NonNull ProgressBar topicsFragmentProgressBar,
      @NonNull RecyclerView topicsFragmentSectionsRecyclerView,
      @NonNull SwipeRefreshLayout topicsFragmentSwipeRefreshLayout,
      @NonNull TextView tvSleepSubTitle) {
    this.rootView = rootView;
    this.containerPage = containerPage;
    this.newSleepFragmentChipsGroupView = newSleepFragmentChipsGroupView;
    this.newTopicsFragmentChipsGroupView = newTopicsFragmentChipsGroupView;
    this.newTopicsFragmentSearchIcon = newTopicsFragmentSearchIcon;
    this.newTopicsFragmentTitleLabel = newTopicsFragmentTitleLabel;
    this.recyclerViewNarrators = recyclerViewNarrators;
    this.topicAppBar = topicAppBar;
    this.topicsFragmentProgressBar = topicsFragmentProgressBar;
    this.topicsFragmentSectionsRecyclerView = topicsFragmentSectionsRecyclerView;
    this.topicsFragmentSwipeRefreshLayout = topicsFragmentSwipeRefreshLayout;
    this.tvSleepSubTitle = tvSleepSubTitle;
  }

  /**
   * Returns the same CoordinatorLayout object as containerPage.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTopicsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root's layout parameters are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopicsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater returns the CoordinatorLayout root, which bind
    // needs. Attaching is done after, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.new_topics_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTopicsFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a CoordinatorLayout
      // throws ClassCastException ahead of any missing-view error; the second cast on return then
      // cannot fail.
      CoordinatorLayout containerPage = (CoordinatorLayout) rootView;

      // Ten lookups follow in a fixed order. The first null breaks out, leaving id on that view's
      // identifier and skipping the rest.
      id = R.id.new_sleep_fragment_chips_group_view;
      // The cast to ChipsGroupView happens on assignment, so a view of another class with this id
      // throws ClassCastException instead of breaking.
      ChipsGroupView newSleepFragmentChipsGroupView = ViewBindings.findChildViewById(rootView, id);
      if (newSleepFragmentChipsGroupView == null) {
        break missingId;
      }

      id = R.id.new_topics_fragment_chips_group_view;
      ChipsGroupView newTopicsFragmentChipsGroupView = ViewBindings.findChildViewById(rootView, id);
      if (newTopicsFragmentChipsGroupView == null) {
        break missingId;
      }

      id = R.id.new_topics_fragment_search_icon;
      ImageView newTopicsFragmentSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (newTopicsFragmentSearchIcon == null) {
        break missingId;
      }

      id = R.id.new_topics_fragment_title_label;
      TextView newTopicsFragmentTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (newTopicsFragmentTitleLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view_narrators;
      RecyclerView recyclerViewNarrators = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNarrators == null) {
        break missingId;
      }

      id = R.id.topic_app_bar;
      AppBarLayout topicAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topicAppBar == null) {
        break missingId;
      }

      id = R.id.topics_fragment_progress_bar;
      ProgressBar topicsFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topicsFragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.topics_fragment_sections_recycler_view;
      RecyclerView topicsFragmentSectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicsFragmentSectionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.topics_fragment_swipe_refresh_layout;
      SwipeRefreshLayout topicsFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicsFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_sleep_sub_title;
      TextView tvSleepSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepSubTitle == null) {
        break missingId;
      }

      return new NewTopicsFragmentBinding((CoordinatorLayout) rootView, containerPage,
          newSleepFragmentChipsGroupView, newTopicsFragmentChipsGroupView,
          newTopicsFragmentSearchIcon, newTopicsFragmentTitleLabel, recyclerViewNarrators,
          topicAppBar, topicsFragmentProgressBar, topicsFragmentSectionsRecyclerView,
          topicsFragmentSwipeRefreshLayout, tvSleepSubTitle);
    }
    // Example: if topic_app_bar is missing, the five lookups before it succeed and id is
    // R.id.topic_app_bar at the break. The exception message then ends with that id's resource
    // name, of the form package:id/topic_app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

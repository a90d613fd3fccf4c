/*
 * Wraps the fragment_new_today layout, a FrameLayout root holding a progress bar, a
 * SwipeRefreshLayout and a RecyclerView of items. The inflate overloads build the tree and call
 * bind. bind takes the container straight from the root, then resolves the three children in order
 * and throws for the first one absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentNewTodayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; both are set from the single root passed to bind.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ProgressBar todayFragmentProgressBar;

  @NonNull
  public final SwipeRefreshLayout todayFragmentSwipeRefreshLayout;

  @NonNull
  public final RecyclerView todayItemsRecyclerView;

  private FragmentNewTodayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ProgressBar todayFragmentProgressBar,
      @NonNull SwipeRefreshLayout todayFragmentSwipeRefreshLayout,
      @NonNull RecyclerView todayItemsRecyclerView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.todayFragmentProgressBar = todayFragmentProgressBar;
    this.todayFragmentSwipeRefreshLayout = todayFragmentSwipeRefreshLayout;
    this.todayItemsRecyclerView = todayItemsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that, when a parent is passed, its layout params still apply.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_new_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTodayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it never triggers the missing-view error. A root
      // of another type throws ClassCastException here instead.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.today_fragment_progress_bar;
      ProgressBar todayFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (todayFragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.today_fragment_swipe_refresh_layout;
      // Only presence and type are checked. bind does not verify whether the RecyclerView sits
      // inside this refresh layout.
      SwipeRefreshLayout todayFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.today_items_recycler_view;
      RecyclerView todayItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (todayItemsRecyclerView == null) {
        break missingId;
      }

      return new FragmentNewTodayBinding((FrameLayout) rootView, frameContainer,
          todayFragmentProgressBar, todayFragmentSwipeRefreshLayout, todayItemsRecyclerView);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

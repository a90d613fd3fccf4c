/*
 * Binds list_item_recent_guide, a layout whose root is itself a RecentGuideView, with no child
 * views looked up. bind does no id lookups: it null-checks the view, casts it, and stores the same
 * object as both the root and recentGuidesView, so either field reaches the same view. The inflate
 * overloads reach bind the same way as the other list item bindings.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.RecentGuideView;

public final class ListItemRecentGuideBinding implements ViewBinding {
  @NonNull
  private final RecentGuideView rootView;

  @NonNull
  public final RecentGuideView recentGuidesView;

  private ListItemRecentGuideBinding(@NonNull RecentGuideView rootView,
      @NonNull RecentGuideView recentGuidesView) {
    this.rootView = rootView;
    this.recentGuidesView = recentGuidesView;
  }

  @Override
  @NonNull
  public RecentGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_recent_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecentGuideBinding bind(@NonNull View rootView) {
    // Explicit guard so a null view fails with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RecentGuideView.
    RecentGuideView recentGuidesView = (RecentGuideView) rootView;

    return new ListItemRecentGuideBinding((RecentGuideView) rootView, recentGuidesView);
  }
}

/*
 * Binds list_item_recent_guides, exposing its LinearLayout root, a title TextView and a
 * RecentGuidesView. inflate builds the view hierarchy from the layout and hands its root to bind;
 * bind can also be called directly on an existing view of this layout. bind resolves the title
 * first and the guides view second, and throws a NullPointerException naming the first id it
 * cannot resolve, so every constructed binding has both children set.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;
import is.abide.ui.newimpl.today.views.RecentGuidesView;

public final class ListItemRecentGuidesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recentGuideTitle;

  @NonNull
  public final RecentGuidesView recentGuidesView;

  private ListItemRecentGuidesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recentGuideTitle, @NonNull RecentGuidesView recentGuidesView) {
    this.rootView = rootView;
    this.recentGuideTitle = recentGuideTitle;
    this.recentGuidesView = recentGuidesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecentGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecentGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so parent only supplies layout
    // params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_recent_guides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecentGuidesBinding bind(@NonNull View rootView) {
    int id;
    // Because the check stops at the first failure, a missing recent_guide_title is the id
    // reported even when recent_guides_view is missing too.
    missingId: {
      id = R.id.recent_guide_title;
      TextView recentGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentGuideTitle == null) {
        break missingId;
      }

      id = R.id.recent_guides_view;
      RecentGuidesView recentGuidesView = ViewBindings.findChildViewById(rootView, id);
      if (recentGuidesView == null) {
        break missingId;
      }

      // Requires the root of the layout to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ListItemRecentGuidesBinding((LinearLayout) rootView, recentGuideTitle,
          recentGuidesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

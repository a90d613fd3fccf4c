/*
 * Binds the recent_guides_view layout into a caller's parent and exposes its single recycler view.
 * inflate attaches the content to parent and binds parent, so getRoot returns that container. bind
 * throws NullPointerException naming recent_guides_recycler_view when that view is absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class RecentGuidesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recentGuidesRecyclerView;

  private RecentGuidesViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recentGuidesRecyclerView) {
    this.rootView = rootView;
    this.recentGuidesRecyclerView = recentGuidesRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentGuidesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // A null parent fails here with the message "parent", before any inflation.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recent_guides_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecentGuidesViewBinding bind(@NonNull View rootView) {
    int id;
    // Because there is only one lookup, reaching the code after this block always means
    // recent_guides_recycler_view was not found.
    missingId: {
      id = R.id.recent_guides_recycler_view;
      RecyclerView recentGuidesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentGuidesRecyclerView == null) {
        break missingId;
      }

      return new RecentGuidesViewBinding(rootView, recentGuidesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

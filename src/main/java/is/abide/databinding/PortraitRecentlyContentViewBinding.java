/*
 * Binds the portrait_recently_content_view layout into a caller-supplied parent and exposes its
 * recycler view, title and "view all" text. inflate attaches the content directly to parent and
 * binds parent as the root, so getRoot returns the caller's container. bind looks up the three
 * children in order and throws on the first one that is absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class PortraitRecentlyContentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Uses the same ID as the recycler view in PortraitFeaturedContentViewBinding. Lookups are
   * scoped only to the given root, so if both layouts are inflated into one parent, the search may
   * return the other layout's view.
   */
  @NonNull
  public final RecyclerView portraitFeaturedRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvViewAll;

  private PortraitRecentlyContentViewBinding(@NonNull View rootView,
      @NonNull RecyclerView portraitFeaturedRecyclerView, @NonNull TextView titleTextView,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.portraitFeaturedRecyclerView = portraitFeaturedRecyclerView;
    this.titleTextView = titleTextView;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitRecentlyContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is attached into it; a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.portrait_recently_content_view, parent);
    // The returned binding's root is parent itself, not the inflated content.
    return bind(parent);
  }

  @NonNull
  public static PortraitRecentlyContentViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.portrait_featured_recycler_view;
      RecyclerView portraitFeaturedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (portraitFeaturedRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View type is accepted as the root here.
      return new PortraitRecentlyContentViewBinding(rootView, portraitFeaturedRecyclerView,
          titleTextView, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the portrait_featured_content_view layout into a parent the caller supplies and exposes
 * its recycler view, background image, title and "view all" text. inflate attaches the content
 * straight into parent and then binds parent itself, so getRoot returns the caller's container
 * rather than a new view. bind looks up the four children in a fixed order, and the first absent
 * ID aborts with NullPointerException.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class PortraitFeaturedContentViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView portraitFeaturedRecyclerView;

  @NonNull
  public final ImageView sleepBg;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvViewAll;

  private PortraitFeaturedContentViewBinding(@NonNull View rootView,
      @NonNull RecyclerView portraitFeaturedRecyclerView, @NonNull ImageView sleepBg,
      @NonNull TextView titleTextView, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.portraitFeaturedRecyclerView = portraitFeaturedRecyclerView;
    this.sleepBg = sleepBg;
    this.titleTextView = titleTextView;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitFeaturedContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent at once, so there is no way
    // to defer attachment.
    inflater.inflate(R.layout.portrait_featured_content_view, parent);
    // Binding to parent means the lookups search the whole container, so a child already in parent
    // that uses one of these IDs could be the one found.
    return bind(parent);
  }

  @NonNull
  public static PortraitFeaturedContentViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.portrait_featured_recycler_view;
      RecyclerView portraitFeaturedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (portraitFeaturedRecyclerView == null) {
        break missingId;
      }

      id = R.id.sleepBg;
      ImageView sleepBg = ViewBindings.findChildViewById(rootView, id);
      if (sleepBg == null) {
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

      return new PortraitFeaturedContentViewBinding(rootView, portraitFeaturedRecyclerView, sleepBg,
          titleTextView, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a tile layout whose views are inflated straight into a parent supplied by the caller, and
 * keeps typed references to its nine child views so callers can fill in the tile without repeated
 * lookups. inflate adds the layout's views to the parent and then hands that same parent to bind,
 * so the parent itself becomes the binding's root. bind resolves each child by id in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find, so a binding object
 * exists only when every child was found.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ViewRecentlyTileBinding implements ViewBinding {
  /**
   * Root passed to bind; when the binding is built through inflate, this is the caller's parent
   * ViewGroup, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ProgressBar guideProgress;

  @NonNull
  public final ImageView lockedTileImageView;

  @NonNull
  public final TextView newTileLabel;

  @NonNull
  public final ImageView tickImageView;

  @NonNull
  public final ImageView tileImageView;

  @NonNull
  public final TextView tvScripture;

  @NonNull
  public final TextView tvTitle;

  private ViewRecentlyTileBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull CardView cvImage, @NonNull ProgressBar guideProgress,
      @NonNull ImageView lockedTileImageView, @NonNull TextView newTileLabel,
      @NonNull ImageView tickImageView, @NonNull ImageView tileImageView,
      @NonNull TextView tvScripture, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.cvImage = cvImage;
    this.guideProgress = guideProgress;
    this.lockedTileImageView = lockedTileImageView;
    this.newTileLabel = newTileLabel;
    this.tickImageView = tickImageView;
    this.tileImageView = tileImageView;
    this.tvScripture = tvScripture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout's views are added directly into it with no wrapper
   * root of their own. The explicit check turns a null parent into a NullPointerException with
   * message "parent" before any inflation happens.
   */
  @NonNull
  public static ViewRecentlyTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so they are already in the hierarchy
    // when bind searches for them; the returned View is not needed.
    inflater.inflate(R.layout.view_recently_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecentlyTileBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that on leaving the labelled block it still holds the id
    // that failed. For example, if container and cv_image are found but guide_progress is not, the
    // message names guide_progress and the remaining six lookups never run.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.guide_progress;
      ProgressBar guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      id = R.id.locked_tile_image_view;
      ImageView lockedTileImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockedTileImageView == null) {
        break missingId;
      }

      id = R.id.new_tile_label;
      TextView newTileLabel = ViewBindings.findChildViewById(rootView, id);
      if (newTileLabel == null) {
        break missingId;
      }

      id = R.id.tick_image_view;
      ImageView tickImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickImageView == null) {
        break missingId;
      }

      id = R.id.tile_image_view;
      ImageView tileImageView = ViewBindings.findChildViewById(rootView, id);
      if (tileImageView == null) {
        break missingId;
      }

      id = R.id.tv_scripture;
      TextView tvScripture = ViewBindings.findChildViewById(rootView, id);
      if (tvScripture == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ViewRecentlyTileBinding(rootView, container, cvImage, guideProgress,
          lockedTileImageView, newTileLabel, tickImageView, tileImageView, tvScripture, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

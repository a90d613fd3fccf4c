/*
 * Binds a devotional tile layout that is merged directly into a parent ViewGroup, exposing nine
 * typed child views: two ConstraintLayouts, a CardView, a progress bar, two image views and three
 * text views. inflate requires a parent, adds the layout's views into it, and passes that parent
 * to bind as the root. bind resolves each child by id in the order the fields are declared. Any
 * missing child stops the search and raises a NullPointerException that carries that id's resource
 * name.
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

public final class ViewTileDevotionalBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type; when it is reached through inflate, it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout circularShape;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ProgressBar guideProgress;

  @NonNull
  public final ImageView lockedTileImageView;

  @NonNull
  public final ImageView tileImageView;

  @NonNull
  public final TextView tvDevotionalText;

  @NonNull
  public final TextView tvScripture;

  @NonNull
  public final TextView tvTitle;

  private ViewTileDevotionalBinding(@NonNull View rootView,
      @NonNull ConstraintLayout circularShape, @NonNull ConstraintLayout container,
      @NonNull CardView cvImage, @NonNull ProgressBar guideProgress,
      @NonNull ImageView lockedTileImageView, @NonNull ImageView tileImageView,
      @NonNull TextView tvDevotionalText, @NonNull TextView tvScripture, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circularShape = circularShape;
    this.container = container;
    this.cvImage = cvImage;
    this.guideProgress = guideProgress;
    this.lockedTileImageView = lockedTileImageView;
    this.tileImageView = tileImageView;
    this.tvDevotionalText = tvDevotionalText;
    this.tvScripture = tvScripture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Rejects a null parent with a NullPointerException labelled "parent", because the layout's
   * views are placed directly into the parent and bind then uses it as the root.
   */
  @NonNull
  public static ViewTileDevotionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent. The View returned by inflate is discarded because bind works
    // from parent.
    inflater.inflate(R.layout.view_tile_devotional, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTileDevotionalBinding bind(@NonNull View rootView) {
    // If circular_shape, container and cv_image exist but guide_progress does not, the break
    // leaves id at guide_progress, the exception names it, and the five later views are never
    // looked up.
    int id;
    missingId: {
      id = R.id.circular_shape;
      ConstraintLayout circularShape = ViewBindings.findChildViewById(rootView, id);
      if (circularShape == null) {
        break missingId;
      }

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

      id = R.id.tile_image_view;
      ImageView tileImageView = ViewBindings.findChildViewById(rootView, id);
      if (tileImageView == null) {
        break missingId;
      }

      id = R.id.tv_devotional_text;
      TextView tvDevotionalText = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotionalText == null) {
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

      // All nine views were found. rootView is stored without a cast, so any View type is accepted
      // as the root here.
      return new ViewTileDevotionalBinding(rootView, circularShape, container, cvImage,
          guideProgress, lockedTileImageView, tileImageView, tvDevotionalText, tvScripture,
          tvTitle);
    }
    // Converts the failing id into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

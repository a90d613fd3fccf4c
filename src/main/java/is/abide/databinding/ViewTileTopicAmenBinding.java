/*
 * Binds a topic tile layout whose root is a CardView, exposing its progress bar, start and end
 * guidelines, three image views and four text views as final fields. Control runs one way: either
 * inflate overload inflates the layout detached, optionally adds it to a parent, and then calls
 * bind. bind searches the tree for each of the ten child ids in turn and fails with a
 * NullPointerException naming the first missing id. It casts the root to CardView, so a root of
 * any other type is rejected.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ViewTileTopicAmenBinding implements ViewBinding {
  /**
   * Typed as CardView, matching the cast in bind, so getRoot exposes card-specific methods to
   * callers.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar guideProgress;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView lockedTileImageView;

  @NonNull
  public final TextView newTileLabel;

  @NonNull
  public final TextView scriptureText;

  @NonNull
  public final ImageView tickImageView;

  @NonNull
  public final ImageView tileImageView;

  @NonNull
  public final TextView tileTitle;

  @NonNull
  public final TextView tvAuthorName;

  private ViewTileTopicAmenBinding(@NonNull CardView rootView, @NonNull ProgressBar guideProgress,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView lockedTileImageView, @NonNull TextView newTileLabel,
      @NonNull TextView scriptureText, @NonNull ImageView tickImageView,
      @NonNull ImageView tileImageView, @NonNull TextView tileTitle,
      @NonNull TextView tvAuthorName) {
    this.rootView = rootView;
    this.guideProgress = guideProgress;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lockedTileImageView = lockedTileImageView;
    this.newTileLabel = newTileLabel;
    this.scriptureText = scriptureText;
    this.tickImageView = tickImageView;
    this.tileImageView = tileImageView;
    this.tileTitle = tileTitle;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach; the returned root has no
   * parent-derived layout params.
   */
  @NonNull
  public static ViewTileTopicAmenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false uses parent only for layout params. The optional addView
   * attaches the root afterwards and needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ViewTileTopicAmenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tile_topic_amen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTileTopicAmenBinding bind(@NonNull View rootView) {
    // The last value written to id is the one that failed. For example, with every view through
    // tick_image_view present but tile_image_view absent, the break leaves id at tile_image_view
    // and the message names it.
    int id;
    missingId: {
      id = R.id.guide_progress;
      ProgressBar guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      // The guidelines are mandatory here as well; without them, binding stops at this lookup.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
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

      id = R.id.scripture_text;
      TextView scriptureText = ViewBindings.findChildViewById(rootView, id);
      if (scriptureText == null) {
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

      id = R.id.tile_title;
      TextView tileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileTitle == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast still throws ClassCastException if
      // rootView is not a CardView.
      return new ViewTileTopicAmenBinding((CardView) rootView, guideProgress, guidelineEnd,
          guidelineStart, lockedTileImageView, newTileLabel, scriptureText, tickImageView,
          tileImageView, tileTitle, tvAuthorName);
    }
    // Resolves the failing id to its resource name so the exception message identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

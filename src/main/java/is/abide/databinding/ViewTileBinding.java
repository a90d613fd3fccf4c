/*
 * Holds typed references to a tile layout whose root is a CardView: a progress bar, two
 * guidelines, three image views and four text views. Both inflate overloads end in bind. The
 * layout is inflated without being attached, optionally added to the parent, and then searched for
 * its ten required children. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first missing id. It also casts the root to CardView, so it
 * accepts only views whose root is a CardView.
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

public final class ViewTileBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root, which lets getRoot return it without further
   * casting by callers.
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

  private ViewTileBinding(@NonNull CardView rootView, @NonNull ProgressBar guideProgress,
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
   * Inflates with no parent and does not attach, so root layout attributes that depend on a parent
   * are not turned into layout params.
   */
  @NonNull
  public static ViewTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params for the root
   * from the parent while leaving it detached. The attach is then done separately by addView only
   * when asked. When attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static ViewTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTileBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and a null result breaks out with id still set to it. For
    // example, if guide_progress and guideline_end are found but guideline_start is not, the
    // exception names guideline_start.
    int id;
    missingId: {
      id = R.id.guide_progress;
      ProgressBar guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      // Guidelines are required just like the visible views, so a layout variant without them
      // fails at this point.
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

      // The cast throws ClassCastException when rootView is not a CardView, even if all ten
      // children were found.
      return new ViewTileBinding((CardView) rootView, guideProgress, guidelineEnd, guidelineStart,
          lockedTileImageView, newTileLabel, scriptureText, tickImageView, tileImageView, tileTitle,
          tvAuthorName);
    }
    // Builds the message from the resource name of the id that failed, not from its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a square tile layout rooted at a CardView, with a progress bar, two
 * guidelines, three image views and four text views. Callers either inflate, which builds the view
 * tree and then calls bind, or call bind on a view they already have. bind looks up all ten
 * children by id in a fixed order. It stops at the first one that is absent and reports it by
 * resource name in a NullPointerException, so no binding is ever returned with a missing
 * reference.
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

public final class ViewTileSquareBinding implements ViewBinding {
  /**
   * Kept as CardView because bind casts the incoming root to that type.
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

  private ViewTileSquareBinding(@NonNull CardView rootView, @NonNull ProgressBar guideProgress,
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
   * Shorthand for inflating with no parent and no attach; the caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static ViewTileSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, with parent used only to supply layout params.
   * Attaching, if requested, happens afterwards through addView, which requires a non-null parent.
   */
  @NonNull
  public static ViewTileSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tile_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewTileSquareBinding bind(@NonNull View rootView) {
    // Each step stores the target id in id before searching, so the code after the labelled block
    // knows which lookup broke out. For example, a layout lacking scripture_text but having the
    // five views before it produces a message naming scripture_text.
    int id;
    missingId: {
      id = R.id.guide_progress;
      ProgressBar guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      // Missing guidelines fail binding the same way as missing visible views.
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

      // Succeeds only when all ten views were found. The CardView cast throws ClassCastException
      // for any other root type.
      return new ViewTileSquareBinding((CardView) rootView, guideProgress, guidelineEnd,
          guidelineStart, lockedTileImageView, newTileLabel, scriptureText, tickImageView,
          tileImageView, tileTitle, tvAuthorName);
    }
    // The resource name is looked up only on failure, so successful binds pay no extra cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

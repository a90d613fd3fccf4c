/*
 * Gives typed access to the views of the item_guide_step layout, so callers can reach its cover
 * card, images and text views without searching for them again. Both inflate overloads build the
 * view tree and pass its root to bind, and bind can also be called on a view that is already
 * inflated. bind finds each required child by id in a fixed order and raises a
 * NullPointerException that names the first id it cannot find. An instance therefore exists only
 * after every field has been filled.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ItemGuideStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdCoverImage;

  @NonNull
  public final ConstraintLayout clTrackContainer;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView lockedTileImageView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvScripture;

  @NonNull
  public final TextView tvStepTitle;

  private ItemGuideStepBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdCoverImage,
      @NonNull ConstraintLayout clTrackContainer, @NonNull ImageView ivCompleted,
      @NonNull ImageView ivCoverImage, @NonNull ImageView lockedTileImageView,
      @NonNull TextView tvDay, @NonNull TextView tvDayNumber, @NonNull TextView tvScripture,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.cdCoverImage = cdCoverImage;
    this.clTrackContainer = clTrackContainer;
    this.ivCompleted = ivCompleted;
    this.ivCoverImage = ivCoverImage;
    this.lockedTileImageView = lockedTileImageView;
    this.tvDay = tvDay;
    this.tvDayNumber = tvDayNumber;
    this.tvScripture = tvScripture;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, so bind
    // always receives the right view; the parent still supplies layout params, and the addView
    // below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_guide_step, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed. For
    // example, if cd_cover_image is found but iv_completed is not, the block exits at that check,
    // the message names iv_completed, and the later views are never searched.
    missingId: {
      id = R.id.cd_cover_image;
      CardView cdCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (cdCoverImage == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as the track container, so this step cannot
      // fail and leaves id unchanged.
      ConstraintLayout clTrackContainer = (ConstraintLayout) rootView;

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.locked_tile_image_view;
      ImageView lockedTileImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockedTileImageView == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_number;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tv_scripture;
      TextView tvScripture = ViewBindings.findChildViewById(rootView, id);
      if (tvScripture == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      return new ItemGuideStepBinding((ConstraintLayout) rootView, cdCoverImage, clTrackContainer,
          ivCompleted, ivCoverImage, lockedTileImageView, tvDay, tvDayNumber, tvScripture,
          tvStepTitle);
    }
    // Turns the numeric id into its resource name, so the exception message shows a readable id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

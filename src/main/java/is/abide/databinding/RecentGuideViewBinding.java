/*
 * Wraps the recent_guide_view layout, whose root is a ConstraintLayout. It gives typed access to a
 * step-count chip, an image card holding a shapeable image, a progress bar and a title. inflate
 * builds the layout and passes its root to bind. bind finds the five children in order and fails
 * on the first absent one; it fills the container field from the root itself rather than by
 * lookup.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import is.abide.R;

public final class RecentGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, giving callers the root under a named public field
   * alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Chip cpStepsCount;

  @NonNull
  public final CardView imgContainer;

  @NonNull
  public final ShapeableImageView ivGuideImage;

  @NonNull
  public final ProgressBar pbGuide;

  @NonNull
  public final TextView tvTitle;

  private RecentGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Chip cpStepsCount,
      @NonNull CardView imgContainer, @NonNull ShapeableImageView ivGuideImage,
      @NonNull ProgressBar pbGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.cpStepsCount = cpStepsCount;
    this.imgContainer = imgContainer;
    this.ivGuideImage = ivGuideImage;
    this.pbGuide = pbGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attachment is left to the flag below. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recent_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentGuideViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The root itself is the container, so no lookup is made for it. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cp_steps_count;
      Chip cpStepsCount = ViewBindings.findChildViewById(rootView, id);
      if (cpStepsCount == null) {
        break missingId;
      }

      id = R.id.img_container;
      CardView imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_guide_image;
      // Looked up from rootView, not from imgContainer, so the search reaches it even when it is
      // nested inside the card.
      ShapeableImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.pb_guide;
      ProgressBar pbGuide = ViewBindings.findChildViewById(rootView, id);
      if (pbGuide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again, so rootView and container end up referring to the same
      // ConstraintLayout.
      return new RecentGuideViewBinding((ConstraintLayout) rootView, container, cpStepsCount,
          imgContainer, ivGuideImage, pbGuide, tvTitle);
    }
    // Example: if pb_guide is absent, the first three lookups succeed, id is left at
    // R.id.pb_guide, and the message names pb_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

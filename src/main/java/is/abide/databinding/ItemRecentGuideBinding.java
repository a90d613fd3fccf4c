/*
 * Gives typed access to the item_recent_guide layout, a card holding a container view, a guide
 * image, a progress bar and three text views. Both inflate overloads create the tree and pass its
 * root to bind. bind finds all six children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is cast to CardView only when the
 * binding is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ItemRecentGuideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View container;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final ProgressBar pbGuide;

  @NonNull
  public final TextView tvPer;

  @NonNull
  public final TextView tvStepsCount;

  @NonNull
  public final TextView tvTitle;

  private ItemRecentGuideBinding(@NonNull CardView rootView, @NonNull View container,
      @NonNull ImageView ivGuideImage, @NonNull ProgressBar pbGuide, @NonNull TextView tvPer,
      @NonNull TextView tvStepsCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivGuideImage = ivGuideImage;
    this.pbGuide = pbGuide;
    this.tvPer = tvPer;
    this.tvStepsCount = tvStepsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, which bind needs. Attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.item_recent_guide, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so after a break id names the failing view. If container,
    // iv_guide_image and pb_guide are found but tv_per is not, the message names tv_per.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_guide_image;
      ImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.pb_guide;
      ProgressBar pbGuide = ViewBindings.findChildViewById(rootView, id);
      if (pbGuide == null) {
        break missingId;
      }

      id = R.id.tv_per;
      TextView tvPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPer == null) {
        break missingId;
      }

      id = R.id.tv_steps_count;
      TextView tvStepsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecentGuideBinding((CardView) rootView, container, ivGuideImage, pbGuide,
          tvPer, tvStepsCount, tvTitle);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

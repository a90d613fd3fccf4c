/*
 * Binds item_guide, a CardView root with nine required children: a container view, five images, a
 * progress bar and two text views. Both inflate overloads end in bind, which checks the nine ids
 * in a fixed order and calls the private constructor only when all are found. The fields are
 * therefore non-null for the binding's lifetime. A failing bind names just the first id it could
 * not resolve.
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

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so the layout may use any view class for guide_container without breaking
   * the lookup.
   */
  @NonNull
  public final View guideContainer;

  @NonNull
  public final ImageView ivDoneGuide;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivGuideBg;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ProgressBar pbGuideItem;

  @NonNull
  public final TextView tvGuideSteps;

  @NonNull
  public final TextView tvGuideTitle;

  /**
   * Typed as ImageView, so the view with id tv_new_badge must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvNewBadge;

  /**
   * Argument order must match bind's final call. The adjacent ImageView parameters share a type,
   * so reordering them would compile and silently swap the fields.
   */
  private ItemGuideBinding(@NonNull CardView rootView, @NonNull View guideContainer,
      @NonNull ImageView ivDoneGuide, @NonNull ImageView ivGradient, @NonNull ImageView ivGuideBg,
      @NonNull ImageView ivPremium, @NonNull ProgressBar pbGuideItem,
      @NonNull TextView tvGuideSteps, @NonNull TextView tvGuideTitle,
      @NonNull ImageView tvNewBadge) {
    this.rootView = rootView;
    this.guideContainer = guideContainer;
    this.ivDoneGuide = ivDoneGuide;
    this.ivGradient = ivGradient;
    this.ivGuideBg = ivGuideBg;
    this.ivPremium = ivPremium;
    this.pbGuideItem = pbGuideItem;
    this.tvGuideSteps = tvGuideSteps;
    this.tvGuideTitle = tvGuideTitle;
    this.tvNewBadge = tvNewBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the add below is explicit; parent, if given, only supplies layout
    // parameters at this step.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.guide_container;
      View guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.iv_done_guide;
      ImageView ivDoneGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneGuide == null) {
        break missingId;
      }

      id = R.id.iv_gradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.iv_guide_bg;
      ImageView ivGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBg == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.pb_guide_item;
      // The same pattern holds for each remaining child: if pb_guide_item is missing, the thrown
      // message names it even though all earlier views were found.
      ProgressBar pbGuideItem = ViewBindings.findChildViewById(rootView, id);
      if (pbGuideItem == null) {
        break missingId;
      }

      id = R.id.tv_guide_steps;
      TextView tvGuideSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSteps == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_badge;
      ImageView tvNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      // The CardView cast happens only after all nine lookups succeed. A root that is a ViewGroup
      // but not a CardView therefore surfaces as ClassCastException, not as a missing-view error.
      return new ItemGuideBinding((CardView) rootView, guideContainer, ivDoneGuide, ivGradient,
          ivGuideBg, ivPremium, pbGuideItem, tvGuideSteps, tvGuideTitle, tvNewBadge);
    }
    // For example, a layout lacking only iv_premium passes the first four checks and fails the
    // fifth, so the message ends in id/iv_premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

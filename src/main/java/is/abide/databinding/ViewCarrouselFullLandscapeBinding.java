/*
 * Gives typed access to the eight views of view_carrousel_full_landscape once they sit in a
 * caller's parent. inflate adds the layout's views to that parent. bind then looks each one up
 * under it in order and throws with the resource name of the first id it cannot find.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

/**
 * Binding for view_carrousel_full_landscape, whose views go straight into the caller's parent; rootView is that parent.
 */
public final class ViewCarrouselFullLandscapeBinding implements ViewBinding {
  /**
   * Typed as View rather than as a layout class, because it is whatever parent the caller
   * supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFullLandscapeBig;

  @NonNull
  public final ProgressBar guideProgress;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final ImageView ivLocked;

  private ViewCarrouselFullLandscapeBinding(@NonNull View rootView, @NonNull ImageView ivFullLandscapeBig, @NonNull ProgressBar guideProgress, @NonNull TextView tvSectionTitle, @NonNull TextView tvFrequency, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvKind, @NonNull ImageView ivLocked) {
    this.rootView = rootView;
    this.ivFullLandscapeBig = ivFullLandscapeBig;
    this.guideProgress = guideProgress;
    this.tvSectionTitle = tvSectionTitle;
    this.tvFrequency = tvFrequency;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvKind = tvKind;
    this.ivLocked = ivLocked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarrouselFullLandscapeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, with the message
    // "parent", before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's views to parent. It
    // returns parent itself, so the result is not kept.
    inflater.inflate(R.layout.view_carrousel_full_landscape, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCarrouselFullLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById checks the root's children in order and returns the first match. If the
    // same layout is inflated twice into one parent, the second binding gets the first copy's
    // views.
    missingId: {
      id = R.id.iv_full_landscape_big;
      ImageView ivFullLandscapeBig = ViewBindings.findChildViewById(rootView, id);
      if (ivFullLandscapeBig == null) {
        break missingId;
      }

      // A ProgressBar is expected here. If a view of another class has the id guide_progress, the
      // assignment throws ClassCastException rather than the missing-view error.
      id = R.id.guide_progress;
      ProgressBar guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_kind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      // rootView goes in uncast, because a parent of any View class is accepted.
      return new ViewCarrouselFullLandscapeBinding(rootView, ivFullLandscapeBig, guideProgress, tvSectionTitle, tvFrequency, tvTitle, tvSubTitle, tvKind, ivLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven views of view_daily_meditation once inflate has added them to a
 * caller's parent. bind looks them up under that parent in order, from card_title to tv_view_all.
 * It returns a binding only when every lookup succeeds and otherwise throws with the resource name
 * of the first missing id.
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
 * Binding for view_daily_meditation, whose views go straight into the caller's parent; rootView is that parent.
 */
public final class ViewDailyMeditationBinding implements ViewBinding {
  /**
   * Holds the caller's parent, typed as View because any container may be passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvScripture;

  @NonNull
  public final ProgressBar guideProgress;

  @NonNull
  public final TextView tvViewAll;

  private ViewDailyMeditationBinding(@NonNull View rootView, @NonNull TextView cardTitle, @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull TextView tvTitle, @NonNull TextView tvScripture, @NonNull ProgressBar guideProgress, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
    this.tvScripture = tvScripture;
    this.guideProgress = guideProgress;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyMeditationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Stops a null parent at run time, where the @NonNull annotation has no effect; the message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views straight to parent; they are not wrapped in a view of their own.
    inflater.inflate(R.layout.view_daily_meditation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDailyMeditationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup checks parent's children in order and returns the first view with the id.
      // Views added to parent earlier under the same id, such as tv_title, take precedence.
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_scripture;
      TextView tvScripture = ViewBindings.findChildViewById(rootView, id);
      if (tvScripture == null) {
        break missingId;
      }

      // A ProgressBar is expected here; a view of another class under guide_progress throws
      // ClassCastException, not the missing-view error.
      id = R.id.guide_progress;
      ProgressBar guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new ViewDailyMeditationBinding(rootView, cardTitle, ivCover, ivPlay, tvTitle, tvScripture, guideProgress, tvViewAll);
    }
    // Reached only after a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

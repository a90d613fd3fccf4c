/*
 * Binds the fragment_daily_meditation layout to typed fields: a CardView, two ImageViews and five
 * TextViews. inflate creates the view tree and hands it to bind. bind finds each child by id in
 * the order the fields are declared and gives up at the first one that is null. If every lookup
 * succeeds, bind builds the object through the private constructor; otherwise it throws, naming
 * the missing id.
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

public final class FragmentDailyMeditationBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout, and the value getRoot returns.
   * Callers attach or detach this view, not the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDailyMeditation;

  @NonNull
  public final TextView dailyMeditationViewCardTitle;

  @NonNull
  public final ImageView ivDailyMeditation;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvMeditationTitle;

  @NonNull
  public final TextView tvPreviousMeditations;

  @NonNull
  public final TextView tvScripture;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after null-checking all eight children. The fields therefore never hold
   * null, as the annotations promise.
   */
  private FragmentDailyMeditationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDailyMeditation, @NonNull TextView dailyMeditationViewCardTitle,
      @NonNull ImageView ivDailyMeditation, @NonNull ImageView ivPlay,
      @NonNull TextView tvMeditationTitle, @NonNull TextView tvPreviousMeditations,
      @NonNull TextView tvScripture, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvDailyMeditation = cvDailyMeditation;
    this.dailyMeditationViewCardTitle = dailyMeditationViewCardTitle;
    this.ivDailyMeditation = ivDailyMeditation;
    this.ivPlay = ivPlay;
    this.tvMeditationTitle = tvMeditationTitle;
    this.tvPreviousMeditations = tvPreviousMeditations;
    this.tvScripture = tvScripture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent. The view comes back unattached, and
    // the root's XML layout parameters are dropped because there is no parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the inflated root rather than parent. The
    // root is then added by hand. A parent that is non-null but not attached still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_daily_meditation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the caller asked to attach but passed a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyMeditationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order. Breaking out at the first null skips the remaining lookups, so
    // only one missing id is ever reported per call.
    missingId: {
      id = R.id.cv_daily_meditation;
      CardView cvDailyMeditation = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyMeditation == null) {
        break missingId;
      }

      id = R.id.daily_meditation_view_card_title;
      TextView dailyMeditationViewCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyMeditationViewCardTitle == null) {
        break missingId;
      }

      id = R.id.iv_daily_meditation;
      ImageView ivDailyMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyMeditation == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_meditation_title;
      TextView tvMeditationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationTitle == null) {
        break missingId;
      }

      id = R.id.tv_previous_meditations;
      TextView tvPreviousMeditations = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousMeditations == null) {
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

      // Returning from inside the labeled block is what keeps the throw below from running on
      // success. A root that is not a ConstraintLayout fails here with ClassCastException instead.
      return new FragmentDailyMeditationBinding((ConstraintLayout) rootView, cvDailyMeditation,
          dailyMeditationViewCardTitle, ivDailyMeditation, ivPlay, tvMeditationTitle,
          tvPreviousMeditations, tvScripture, tvTitle);
    }
    // id still holds the value set just before the failing lookup. For example, if iv_play is
    // missing but iv_daily_meditation is present, the message names iv_play. If the id itself is
    // not a known resource, getResourceName throws its own NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

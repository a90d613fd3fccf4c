/*
 * Gives typed access to the item_previous_meditation layout's image card, image and date and name
 * text views. Both inflate overloads create the tree and hand its root to bind. bind casts the
 * root for container, finds the four other children by id, and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ItemPreviousMeditationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: it is filled from the root view, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvImagePrevious;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMeditationName;

  private ItemPreviousMeditationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cvImagePrevious,
      @NonNull ImageView ivPrevious, @NonNull TextView tvDate,
      @NonNull TextView tvMeditationName) {
    this.rootView = rootView;
    this.container = container;
    this.cvImagePrevious = cvImagePrevious;
    this.ivPrevious = ivPrevious;
    this.tvDate = tvDate;
    this.tvMeditationName = tvMeditationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout root rather than the parent; the addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_previous_meditation, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousMeditationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run cv_image_previous, iv_previous, tv_date, then tv_meditation_name. Setting id
    // before each means a break leaves it holding the id that was missing; for example, if tv_date
    // is absent, the message names tv_date and tv_meditation_name is never searched.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws a ClassCastException
      // before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cv_image_previous;
      CardView cvImagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (cvImagePrevious == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_meditation_name;
      TextView tvMeditationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationName == null) {
        break missingId;
      }

      return new ItemPreviousMeditationBinding((ConstraintLayout) rootView, container,
          cvImagePrevious, ivPrevious, tvDate, tvMeditationName);
    }
    // Maps the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the list_item_narrator_today layout, whose root is a
 * MaterialCardView. The inflate overloads build the tree from that layout and pass its root to
 * bind, which can also wrap an existing view. bind looks up the follow and unfollow buttons, an
 * inner ConstraintLayout, an image and a text view by id. It throws at the first one missing. The
 * root card fills both the private root field and cvNarrator.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import is.abide.R;

public final class ListItemNarratorTodayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnUnfollow;

  /**
   * Unlike the root-based container in the other narrator item, this container is a
   * ConstraintLayout child inside the card, found by its own id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView cvNarrator;

  @NonNull
  public final ShapeableImageView narratorImageView;

  @NonNull
  public final TextView narratorTextView;

  private ListItemNarratorTodayBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnFollow, @NonNull Button btnUnfollow, @NonNull ConstraintLayout container,
      @NonNull MaterialCardView cvNarrator, @NonNull ShapeableImageView narratorImageView,
      @NonNull TextView narratorTextView) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnUnfollow = btnUnfollow;
    this.container = container;
    this.cvNarrator = cvNarrator;
    this.narratorImageView = narratorImageView;
    this.narratorTextView = narratorTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNarratorTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the card is not attached and receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNarratorTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself rather than the parent. It is
    // attached by hand only on request. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_narrator_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNarratorTodayBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id naming the missing view. For example,
    // a layout without the container id fails at the third check, after both buttons were found.
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_unfollow;
      Button btnUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollow == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so container must be a child of
      // the card; a root with that id would not be matched.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The narrator card is the root itself. The cast throws ClassCastException if the layout's
      // root is not a MaterialCardView.
      MaterialCardView cvNarrator = (MaterialCardView) rootView;

      id = R.id.narrator_image_view;
      ShapeableImageView narratorImageView = ViewBindings.findChildViewById(rootView, id);
      if (narratorImageView == null) {
        break missingId;
      }

      id = R.id.narrator_text_view;
      TextView narratorTextView = ViewBindings.findChildViewById(rootView, id);
      if (narratorTextView == null) {
        break missingId;
      }

      return new ListItemNarratorTodayBinding((MaterialCardView) rootView, btnFollow, btnUnfollow,
          container, cvNarrator, narratorImageView, narratorTextView);
    }
    // Converts the failing id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

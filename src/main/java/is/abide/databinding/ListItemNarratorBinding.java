/*
 * Holds direct references to the views of the list_item_narrator layout: the follow and unfollow
 * buttons, a Guideline, an image and two text views. The inflate overloads build the tree from
 * that layout and hand its root to bind. bind can also wrap an already inflated view. It resolves
 * each child by id, stops at the first missing one, and reports it by resource name. The root must
 * be a ConstraintLayout; it is stored twice, as the private root and as the public container
 * field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import is.abide.R;

public final class ListItemNarratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both btnFollow and btnUnfollow are required, so the layout must contain both buttons even if
   * only one is shown at a time.
   */
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnUnfollow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline glButton;

  @NonNull
  public final ShapeableImageView narratorImageView;

  @NonNull
  public final TextView narratorTextView;

  @NonNull
  public final TextView narratorTextViewHigh;

  private ListItemNarratorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFollow,
      @NonNull Button btnUnfollow, @NonNull ConstraintLayout container, @NonNull Guideline glButton,
      @NonNull ShapeableImageView narratorImageView, @NonNull TextView narratorTextView,
      @NonNull TextView narratorTextViewHigh) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnUnfollow = btnUnfollow;
    this.container = container;
    this.glButton = glButton;
    this.narratorImageView = narratorImageView;
    this.narratorTextView = narratorTextView;
    this.narratorTextViewHigh = narratorTextViewHigh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNarratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNarratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's root, not the parent. It is attached
    // by hand only when asked. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.list_item_narrator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNarratorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was absent. For
    // example, a missing gl_button stops the search at the third id, after both buttons were
    // found.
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

      // container is the root view itself rather than a child lookup. The cast runs after the two
      // button checks, so a root of the wrong type throws ClassCastException only once both
      // buttons were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.gl_button;
      Guideline glButton = ViewBindings.findChildViewById(rootView, id);
      if (glButton == null) {
        break missingId;
      }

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

      id = R.id.narrator_text_view_high;
      TextView narratorTextViewHigh = ViewBindings.findChildViewById(rootView, id);
      if (narratorTextViewHigh == null) {
        break missingId;
      }

      return new ListItemNarratorBinding((ConstraintLayout) rootView, btnFollow, btnUnfollow,
          container, glButton, narratorImageView, narratorTextView, narratorTextViewHigh);
    }
    // Turns the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

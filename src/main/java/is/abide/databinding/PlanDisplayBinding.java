/*
 * Wraps the plan_display layout, whose root is a RelativeLayout, and gives callers typed
 * references to its five child views. Both inflate overloads end in bind. bind finds every child
 * by ID in a fixed order, fails on the first one that is absent, and only then builds the
 * immutable holder.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;

import is.abide.R;

public final class PlanDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetworkImageView imageViewPlan;

  /**
   * Typed as ImageView, so the view under R.id.text_view_new must be an ImageView or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView textViewNew;

  @NonNull
  public final TextView textViewStats;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewOutlinedBox;

  private PlanDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull NetworkImageView imageViewPlan, @NonNull ImageView textViewNew,
      @NonNull TextView textViewStats, @NonNull TextView textViewTitle,
      @NonNull View viewOutlinedBox) {
    this.rootView = rootView;
    this.imageViewPlan = imageViewPlan;
    this.textViewNew = textViewNew;
    this.textViewStats = textViewStats;
    this.textViewTitle = textViewTitle;
    this.viewOutlinedBox = viewOutlinedBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build layout params from the parent
    // while leaving attachment to the addView below. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plan_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanDisplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.image_view_plan;
      NetworkImageView imageViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlan == null) {
        break missingId;
      }

      id = R.id.text_view_new;
      ImageView textViewNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewNew == null) {
        break missingId;
      }

      id = R.id.text_view_stats;
      TextView textViewStats = ViewBindings.findChildViewById(rootView, id);
      if (textViewStats == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_outlined_box;
      View viewOutlinedBox = ViewBindings.findChildViewById(rootView, id);
      if (viewOutlinedBox == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, even after all five lookups succeeded.
      return new PlanDisplayBinding((RelativeLayout) rootView, imageViewPlan, textViewNew,
          textViewStats, textViewTitle, viewOutlinedBox);
    }
    // Example: if image_view_plan is present but text_view_new is absent, id still holds
    // R.id.text_view_new, so the message ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

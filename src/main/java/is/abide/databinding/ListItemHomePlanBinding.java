/*
 * Wraps the list_item_home_plan layout, exposing its FrameLayout root and four children: a network
 * image, an image, a text view and a plain View. Both inflate overloads end in bind, which looks
 * up the children in a fixed order and builds the holder only when all are present. A missing
 * child stops the search, and its resource name is reported in a NullPointerException.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;

import is.abide.R;

public final class ListItemHomePlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetworkImageView imageViewPlan;

  /**
   * Typed as ImageView, so the view at this id in the layout must be an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView textViewNew;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Held only as a View, so callers get no type-specific methods without casting.
   */
  @NonNull
  public final View viewOutlinedBox;

  private ListItemHomePlanBinding(@NonNull FrameLayout rootView,
      @NonNull NetworkImageView imageViewPlan, @NonNull ImageView textViewNew,
      @NonNull TextView textViewTitle, @NonNull View viewOutlinedBox) {
    this.rootView = rootView;
    this.imageViewPlan = imageViewPlan;
    this.textViewNew = textViewNew;
    this.textViewTitle = textViewTitle;
    this.viewOutlinedBox = viewOutlinedBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_home_plan, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomePlanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its id first, so breaking out leaves id naming the missing view. Lookups
    // after a failure are skipped, so only the first missing view is reported.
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

      // Throws ClassCastException if the layout root is not a FrameLayout; this cast runs only
      // after all four lookups succeed.
      return new ListItemHomePlanBinding((FrameLayout) rootView, imageViewPlan, textViewNew,
          textViewTitle, viewOutlinedBox);
    }
    // getResourceName yields a package:type/entry string, for example ending in
    // id/view_outlined_box, so the message names the view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the image and two text views of the list_item_part_circle layout,
 * under a RelativeLayout root. The inflate overloads build the tree from that layout and pass it
 * to bind, which can also wrap an existing view. bind resolves the image first, then the duration
 * text, then the title text. It throws a NullPointerException naming the first id it cannot find.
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

import is.abide.R;

public final class ListItemPartCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPlanItem;

  @NonNull
  public final TextView textViewPlanPartDuration;

  @NonNull
  public final TextView textViewPlanPartTitle;

  private ListItemPartCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPlanItem, @NonNull TextView textViewPlanPartDuration,
      @NonNull TextView textViewPlanPartTitle) {
    this.rootView = rootView;
    this.imageViewPlanItem = imageViewPlanItem;
    this.textViewPlanPartDuration = textViewPlanPartDuration;
    this.textViewPlanPartTitle = textViewPlanPartTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPartCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPartCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this item's root rather than the parent. It is
    // attached by hand only on request. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_part_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPartCircleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. For example,
    // a layout lacking text_view_plan_part_duration stops at the second check, with the image
    // already found.
    missingId: {
      id = R.id.image_view_plan_item;
      ImageView imageViewPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlanItem == null) {
        break missingId;
      }

      id = R.id.text_view_plan_part_duration;
      TextView textViewPlanPartDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanPartDuration == null) {
        break missingId;
      }

      id = R.id.text_view_plan_part_title;
      TextView textViewPlanPartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanPartTitle == null) {
        break missingId;
      }

      // Only reached once all three children were found. The root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ListItemPartCircleBinding((RelativeLayout) rootView, imageViewPlanItem,
          textViewPlanPartDuration, textViewPlanPartTitle);
    }
    // Turns the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

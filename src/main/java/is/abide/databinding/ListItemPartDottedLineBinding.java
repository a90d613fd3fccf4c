/*
 * Holds the single ImageView of the list_item_part_dotted_line layout together with its
 * FrameLayout root. inflate builds the tree from that layout and passes it to bind, which also
 * accepts an already inflated view. bind finds the image by id and throws a NullPointerException
 * naming that id if it is absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemPartDottedLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This shares the image_view_plan_item id with the circle item, so both layouts expose an image
   * under the same id.
   */
  @NonNull
  public final ImageView imageViewPlanItem;

  private ListItemPartDottedLineBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewPlanItem) {
    this.rootView = rootView;
    this.imageViewPlanItem = imageViewPlanItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPartDottedLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPartDottedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the frame itself, not the parent. It is added
    // only when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_part_dotted_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPartDottedLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_plan_item;
      ImageView imageViewPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlanItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ListItemPartDottedLineBinding((FrameLayout) rootView, imageViewPlanItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

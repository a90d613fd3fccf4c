/*
 * Gives typed access to the ChipGroup of view_quick_help_buttons after inflate adds that layout's
 * views to a caller's parent; bind finds chip_group under the parent or throws with its resource
 * name.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

/**
 * Binding for view_quick_help_buttons, whose views go straight into the caller's parent; rootView is that parent.
 */
public final class ViewQuickHelpButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChipGroup chipGroup;

  private ViewQuickHelpButtonsBinding(@NonNull View rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickHelpButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent", because @NonNull is not enforced at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to parent, bind below searches the same parent they were just
    // added to.
    inflater.inflate(R.layout.view_quick_help_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickHelpButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // view_chips_group uses the same id, so if both layouts go into one parent, each binding
      // gets whichever chip_group comes first.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      return new ViewQuickHelpButtonsBinding(rootView, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

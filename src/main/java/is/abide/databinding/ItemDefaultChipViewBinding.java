/*
 * Binds item_default_chip_view, whose root is a Material Chip, and exposes no child views.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import is.abide.R;

public final class ItemDefaultChipViewBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemDefaultChipViewBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose Chip has no parent, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_default_chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultChipViewBinding bind(@NonNull View rootView) {
    // The null check is explicit because there is no child lookup that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip fails here with ClassCastException.
    return new ItemDefaultChipViewBinding((Chip) rootView);
  }
}

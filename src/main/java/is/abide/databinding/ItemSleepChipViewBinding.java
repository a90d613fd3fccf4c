/*
 * Wraps the item_sleep_chip_view layout, whose whole tree is a single Chip, so the binding holds
 * only that root. Both inflate overloads create the view and pass it to bind, which checks for
 * null and casts the view to Chip.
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

public final class ItemSleepChipViewBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemSleepChipViewBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the chip gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the Chip itself rather than the parent; addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.item_sleep_chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepChipViewBinding bind(@NonNull View rootView) {
    // Casting null to Chip would succeed silently, so this check is the only thing that stops a
    // null root from reaching the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSleepChipViewBinding((Chip) rootView);
  }
}

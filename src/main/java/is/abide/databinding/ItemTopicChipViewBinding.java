/*
 * Wraps the item_topic_chip_view layout, whose whole tree is a single Chip with no children to
 * look up. Both inflate overloads create the view and pass it to bind, which checks for null and
 * casts it to Chip.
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

public final class ItemTopicChipViewBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemTopicChipViewBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the chip gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the Chip itself and not the parent; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.item_topic_chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicChipViewBinding bind(@NonNull View rootView) {
    // A cast of null to Chip would succeed, so without this check a null root would reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTopicChipViewBinding((Chip) rootView);
  }
}

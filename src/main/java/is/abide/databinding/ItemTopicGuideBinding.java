/*
 * Wraps the item_topic_guide layout, whose whole tree is one TextView, so the binding holds only
 * that root. Both inflate overloads create the view and pass it to bind, which checks for null and
 * casts it to TextView.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;

public final class ItemTopicGuideBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTopicGuideBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the text view gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the TextView itself; the addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.item_topic_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicGuideBinding bind(@NonNull View rootView) {
    // Casting null would pass unnoticed, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTopicGuideBinding((TextView) rootView);
  }
}

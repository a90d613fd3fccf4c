/*
 * Wraps the list_item_devotional_content layout, whose root is a DevotionalView. Both inflate
 * paths end in bind, which null-checks the root and casts it once per field; getRoot and
 * devotional therefore return the same view.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.DevotionalView;

public final class ListItemDevotionalContentBinding implements ViewBinding {
  @NonNull
  private final DevotionalView rootView;

  /**
   * Refers to the same view as rootView, not to a child.
   */
  @NonNull
  public final DevotionalView devotional;

  private ListItemDevotionalContentBinding(@NonNull DevotionalView rootView,
      @NonNull DevotionalView devotional) {
    this.rootView = rootView;
    this.devotional = devotional;
  }

  @Override
  @NonNull
  public DevotionalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDevotionalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDevotionalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the DevotionalView, not the parent, is returned and can be cast in
    // bind.
    View root = inflater.inflate(R.layout.list_item_devotional_content, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDevotionalContentBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    DevotionalView devotional = (DevotionalView) rootView;

    return new ListItemDevotionalContentBinding((DevotionalView) rootView, devotional);
  }
}

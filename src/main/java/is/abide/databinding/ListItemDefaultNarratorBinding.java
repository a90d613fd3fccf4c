/*
 * Wraps the list_item_default_narrator layout, whose root is a DefaultNarratorView. Both inflate
 * overloads feed bind, which rejects a null root and casts it, giving one object that is reachable
 * through getRoot and through suggestedNarratorSection.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.DefaultNarratorView;

public final class ListItemDefaultNarratorBinding implements ViewBinding {
  @NonNull
  private final DefaultNarratorView rootView;

  /**
   * Same object as rootView, since the layout root and this field are one view.
   */
  @NonNull
  public final DefaultNarratorView suggestedNarratorSection;

  private ListItemDefaultNarratorBinding(@NonNull DefaultNarratorView rootView,
      @NonNull DefaultNarratorView suggestedNarratorSection) {
    this.rootView = rootView;
    this.suggestedNarratorSection = suggestedNarratorSection;
  }

  @Override
  @NonNull
  public DefaultNarratorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDefaultNarratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDefaultNarratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the DefaultNarratorView itself; with
    // true it would return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.list_item_default_narrator, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDefaultNarratorBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so a null root is caught here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DefaultNarratorView throws ClassCastException.
    DefaultNarratorView suggestedNarratorSection = (DefaultNarratorView) rootView;

    return new ListItemDefaultNarratorBinding((DefaultNarratorView) rootView,
        suggestedNarratorSection);
  }
}

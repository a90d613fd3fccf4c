/*
 * Wraps the list_item_carrousel_content layout, whose root is itself a CarrouselView, so bind does
 * no child lookups. inflate creates the view and optionally adds it to a parent, then bind
 * null-checks and casts the root.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.CarrouselView;

public final class ListItemCarrouselContentBinding implements ViewBinding {
  @NonNull
  private final CarrouselView rootView;

  /**
   * Same instance that getRoot returns, because bind assigns the root view to both fields.
   */
  @NonNull
  public final CarrouselView carrousel;

  private ListItemCarrouselContentBinding(@NonNull CarrouselView rootView,
      @NonNull CarrouselView carrousel) {
    this.rootView = rootView;
    this.carrousel = carrousel;
  }

  @Override
  @NonNull
  public CarrouselView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCarrouselContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCarrouselContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CarrouselView itself rather than the parent,
    // which the casts in bind rely on.
    View root = inflater.inflate(R.layout.list_item_carrousel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCarrouselContentBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unnoticed, so it is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before any binding is built.
    CarrouselView carrousel = (CarrouselView) rootView;

    return new ListItemCarrouselContentBinding((CarrouselView) rootView, carrousel);
  }
}

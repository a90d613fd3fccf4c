/*
 * Binds item_carrousel_content, a layout made of a single CarrouselFullLandscapeView. The same
 * view is stored twice, as the private root and as the public carrouselItem field. bind performs
 * no child lookups, so it can fail only on a null root or a root of another type.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.CarrouselFullLandscapeView;

public final class ItemCarrouselContentBinding implements ViewBinding {
  @NonNull
  private final CarrouselFullLandscapeView rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final CarrouselFullLandscapeView carrouselItem;

  private ItemCarrouselContentBinding(@NonNull CarrouselFullLandscapeView rootView,
      @NonNull CarrouselFullLandscapeView carrouselItem) {
    this.rootView = rootView;
    this.carrouselItem = carrouselItem;
  }

  @Override
  @NonNull
  public CarrouselFullLandscapeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarrouselContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrouselContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carrousel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrouselContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as carrouselItem, so no id lookup is needed and no missing-view
    // exception can arise.
    CarrouselFullLandscapeView carrouselItem = (CarrouselFullLandscapeView) rootView;

    return new ItemCarrouselContentBinding((CarrouselFullLandscapeView) rootView, carrouselItem);
  }
}

package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.PortraitRecentlyView;

/**
 * ViewBinding class for the 'list_item_portrait_recently_content' layout file
 */
public final class ListItemPortraitRecentlyContentBinding implements ViewBinding {
  @NonNull
  private final PortraitRecentlyView rootView;

  /**
   * Refers to the same view as rootView; no child lookup is done.
   */
  @NonNull
  public final PortraitRecentlyView portraitRecentlyView;

  private ListItemPortraitRecentlyContentBinding(@NonNull PortraitRecentlyView rootView,
      @NonNull PortraitRecentlyView portraitRecentlyView) {
    this.rootView = rootView;
    this.portraitRecentlyView = portraitRecentlyView;
  }

  @Override
  @NonNull
  public PortraitRecentlyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPortraitRecentlyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Method for inflating the Layout using LayoutInflater
   * @param inflater Inflate the given xml layout file using the provided inflater
   * @param parent The parent view
   * @param attachToParent Boolean for attach to parent
   * @return the binding object after inflation
   */
  @NonNull
  public static ListItemPortraitRecentlyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; parent still supplies its layout params.
    View root = inflater.inflate(R.layout.list_item_portrait_recently_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPortraitRecentlyContentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected explicitly,
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a PortraitRecentlyView.
    PortraitRecentlyView portraitRecentlyView = (PortraitRecentlyView) rootView;

      return new ListItemPortraitRecentlyContentBinding((PortraitRecentlyView) rootView, portraitRecentlyView);
  }
}

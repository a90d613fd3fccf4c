/*
 * Binds the view_carrousel_content layout into a caller-supplied parent and exposes its single
 * recycler view. inflate attaches the content to parent and binds parent, so getRoot returns the
 * caller's container. bind fails with NullPointerException naming rv_carrousel if that view is
 * absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ViewCarrouselContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCarrousel;

  private ViewCarrouselContentBinding(@NonNull View rootView, @NonNull RecyclerView rvCarrousel) {
    this.rootView = rootView;
    this.rvCarrousel = rvCarrousel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarrouselContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_carrousel_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCarrouselContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_carrousel;
      RecyclerView rvCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (rvCarrousel == null) {
        break missingId;
      }

      // The root stays the plain View passed in, and no cast is made.
      return new ViewCarrouselContentBinding(rootView, rvCarrousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

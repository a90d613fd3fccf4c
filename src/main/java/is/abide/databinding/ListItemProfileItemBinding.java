/*
 * Binds a profile list row held in a CardView, exposing the card itself as container together with
 * an icon and title and detail text views. bind first takes the root as the container, then
 * resolves the three children by id in order. It either returns a complete binding or throws
 * naming the first id not found. The inflate overloads only create the view and pass it to bind.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

/**
 * ViewBinding class for the 'list_item_profile_item' layout file
 */
public final class ListItemProfileItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as rootView; bind fills both fields from the one cast root.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewProfileItemDetail;

  @NonNull
  public final TextView textViewProfileItemTitle;

  private ListItemProfileItemBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewProfileItemDetail,
      @NonNull TextView textViewProfileItemTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewIcon = imageViewIcon;
    this.textViewProfileItemDetail = textViewProfileItemDetail;
    this.textViewProfileItemTitle = textViewProfileItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the card itself; attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a CardView fails with ClassCastException before any
      // child is checked.
      CardView container = (CardView) rootView;

      // The lookup order (icon, then detail, then title) decides which id is reported when more
      // than one is missing.
      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.text_view_profile_item_detail;
      TextView textViewProfileItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileItemDetail == null) {
        break missingId;
      }

      id = R.id.text_view_profile_item_title;
      TextView textViewProfileItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileItemTitle == null) {
        break missingId;
      }

      return new ListItemProfileItemBinding((CardView) rootView, container, imageViewIcon,
          textViewProfileItemDetail, textViewProfileItemTitle);
    }
    // id holds the last value assigned before the break, for example
    // R.id.text_view_profile_item_detail when the icon was found but the detail view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

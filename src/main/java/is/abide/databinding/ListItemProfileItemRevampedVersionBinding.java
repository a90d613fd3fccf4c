/*
 * Binds a profile row built on a CardView that carries icon, title and detail text, plus a plain
 * View divider and a nested LinearLayout. bind takes the card as container, then resolves five
 * children by id in a fixed order and throws naming the first one missing. Here parentLayout is a
 * real child found by id, not the root, so it is a different object from rootView and container.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

/**
 * ViewBinding class for the 'list_item_profile_item_revamped_version' layout file
 */
public final class ListItemProfileItemRevampedVersionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as rootView; bind assigns both from the one cast.
   */
  @NonNull
  public final CardView container;

  /**
   * Typed only as View, so it offers plain View methods and needs no narrower cast in bind.
   */
  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final ImageView imageViewIcon;

  /**
   * Found by R.id.parentLayout beneath the card; assigning the generic lookup result to this type
   * throws ClassCastException if that view is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView textViewProfileItemDetail;

  @NonNull
  public final TextView textViewProfileItemTitle;

  private ListItemProfileItemRevampedVersionBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull View dividerMiddle,
      @NonNull ImageView imageViewIcon, @NonNull LinearLayout parentLayout,
      @NonNull TextView textViewProfileItemDetail, @NonNull TextView textViewProfileItemTitle) {
    this.rootView = rootView;
    this.container = container;
    this.dividerMiddle = dividerMiddle;
    this.imageViewIcon = imageViewIcon;
    this.parentLayout = parentLayout;
    this.textViewProfileItemDetail = textViewProfileItemDetail;
    this.textViewProfileItemTitle = textViewProfileItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileItemRevampedVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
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
  public static ListItemProfileItemRevampedVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the card itself; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_profile_item_revamped_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileItemRevampedVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView fails with ClassCastException
      // rather than a missing-id message.
      CardView container = (CardView) rootView;

      // Lookups run divider, icon, parentLayout, detail, title. For example, if the divider is
      // present but the icon is not, the block exits with id equal to R.id.image_view_icon.
      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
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

      return new ListItemProfileItemRevampedVersionBinding((CardView) rootView, container,
          dividerMiddle, imageViewIcon, parentLayout, textViewProfileItemDetail,
          textViewProfileItemTitle);
    }
    // id is whichever of the five ids was tried last before the break; its resource name becomes
    // part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a profile row rooted in a LinearLayout, exposing that root as container along with an icon
 * and title and detail text views. Either inflate overload produces the row and passes it to bind.
 * bind takes the root as container and then resolves the three children by id, stopping at the
 * first one absent. A returned binding therefore always has all four views, and a failure always
 * names exactly one missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

/**
 * ViewBinding class for the 'list_item_profile_item_revamped' layout file
 */
public final class ListItemProfileItemRevampedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind stores the root here, so container and getRoot() refer to one object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewProfileItemDetail;

  @NonNull
  public final TextView textViewProfileItemTitle;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private ListItemProfileItemRevampedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewProfileItemDetail, @NonNull TextView textViewProfileItemTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewIcon = imageViewIcon;
    this.textViewProfileItemDetail = textViewProfileItemDetail;
    this.textViewProfileItemTitle = textViewProfileItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileItemRevampedBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemProfileItemRevampedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the row itself; addView below does the attaching
    // and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_profile_item_revamped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileItemRevampedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup; a non-LinearLayout root throws ClassCastException
      // instead of reaching the missing-id path.
      LinearLayout container = (LinearLayout) rootView;

      // Ids are searched in declaration order, and stopping at the first null means later views
      // are never looked up.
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

      return new ListItemProfileItemRevampedBinding((LinearLayout) rootView, container,
          imageViewIcon, textViewProfileItemDetail, textViewProfileItemTitle);
    }
    // Only reachable by break; e.g. a missing title leaves id at
    // R.id.text_view_profile_item_title, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the list_item_favorite layout, giving typed access to its ConstraintLayout root, a card,
 * two images and two text views. Both inflate overloads end in bind, which takes the root as
 * container and then finds the five children by id in a fixed order. The holder is built only if
 * every lookup succeeds. Otherwise the first missing view is named in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to container rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivFavoriteAction;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final TextView tvScripture;

  @NonNull
  public final TextView tvTitle;

  private ListItemFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cvItem,
      @NonNull ImageView ivFavoriteAction, @NonNull ImageView ivTrack,
      @NonNull TextView tvScripture, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.cvItem = cvItem;
    this.ivFavoriteAction = ivFavoriteAction;
    this.ivTrack = ivTrack;
    this.tvScripture = tvScripture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself reaches bind; the parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.list_item_favorite, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoriteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing.
    // Steps after the failure never run, so only one missing id is reported.
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout throws
      // ClassCastException rather than a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cv_item;
      // findChildViewById searches the root's descendants, not the root itself, so these ids must
      // belong to children.
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_favorite_action;
      ImageView ivFavoriteAction = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteAction == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.tv_scripture;
      TextView tvScripture = ViewBindings.findChildViewById(rootView, id);
      if (tvScripture == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object as container.
      return new ListItemFavoriteBinding((ConstraintLayout) rootView, container, cvItem,
          ivFavoriteAction, ivTrack, tvScripture, tvTitle);
    }
    // getResourceName gives a package:type/entry string, for example ending in id/tv_title, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

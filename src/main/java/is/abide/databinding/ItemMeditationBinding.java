/*
 * Gives typed access to the item_meditation layout's card, track image and two text views. Both
 * inflate overloads create the tree and pass its root to bind. bind casts the root, looks up each
 * required child by id, and throws a NullPointerException that names the first id it cannot find.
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

public final class ItemMeditationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final TextView tvOfflineName;

  @NonNull
  public final TextView tvOfflineScripture;

  private ItemMeditationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cvItem, @NonNull ImageView ivTrack,
      @NonNull TextView tvOfflineName, @NonNull TextView tvOfflineScripture) {
    this.rootView = rootView;
    this.container = container;
    this.cvItem = cvItem;
    this.ivTrack = ivTrack;
    this.tvOfflineName = tvOfflineName;
    this.tvOfflineScripture = tvOfflineScripture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the layout root instead of the parent, and the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_meditation, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeditationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run cv_item, iv_track, tv_offline_name, then tv_offline_scripture. id is set
    // before each one, so a break leaves it holding the first id that was not found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any missing view is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.tv_offline_name;
      TextView tvOfflineName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineName == null) {
        break missingId;
      }

      id = R.id.tv_offline_scripture;
      TextView tvOfflineScripture = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineScripture == null) {
        break missingId;
      }

      return new ItemMeditationBinding((ConstraintLayout) rootView, container, cvItem, ivTrack,
          tvOfflineName, tvOfflineScripture);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

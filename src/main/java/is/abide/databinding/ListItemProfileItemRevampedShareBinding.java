/*
 * Binds a profile row that holds a single share button, and exposes its root LinearLayout a second
 * time as parentLayout. bind looks the button up by id first and only then casts the root. So a
 * missing btn_share is reported by name, while a root of the wrong type fails with
 * ClassCastException.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import is.abide.R;

/**
 * ViewBinding class for the 'list_item_profile_item_revamped_share' layout file
 */
public final class ListItemProfileItemRevampedShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private ListItemProfileItemRevampedShareBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileItemRevampedShareBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemProfileItemRevampedShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row itself comes back; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_profile_item_revamped_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileItemRevampedShareBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is R.id.btn_share.
    missingId: {
      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The cast comes after the button lookup, so it is reached only once the button has been
      // found.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new ListItemProfileItemRevampedShareBinding((LinearLayout) rootView, btnShare,
          parentLayout);
    }
    // Reached only when btn_share was not found; getResourceName turns that id into the text of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom dialog title layout, whose root is itself a TextView. bind does no child
 * search, so the customTitle field and getRoot return the same view object.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;

public final class DialogCustomTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customTitle;

  private DialogCustomTitleBinding(@NonNull TextView rootView, @NonNull TextView customTitle) {
    this.rootView = rootView;
    this.customTitle = customTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTitleBinding bind(@NonNull View rootView) {
    // The root is the only input, so a null view fails here with the message "rootView" instead of
    // later inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a TextView, or this cast throws ClassCastException.
    TextView customTitle = (TextView) rootView;

    return new DialogCustomTitleBinding((TextView) rootView, customTitle);
  }
}

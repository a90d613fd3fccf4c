/*
 * Binds the notifications layout, whose only bound view is its root `ConstraintLayout`. No child
 * lookup takes place, so `bind` fails only on a null root or a root of another class.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import is.abide.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and build a binding with null fields, so a null root is
    // rejected first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // `main` is the root itself, so `main` and `getRoot` return one object. A root that is not a
    // `ConstraintLayout` throws `ClassCastException`.
    ConstraintLayout main = (ConstraintLayout) rootView;
    return new ActivityNotificationsBinding((ConstraintLayout) rootView, main);
  }
}

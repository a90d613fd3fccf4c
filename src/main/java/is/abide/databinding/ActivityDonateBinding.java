/*
 * Gives typed access to activity_donate's button, its two logos and its toolbar. inflate builds
 * the layout, and bind looks the four children up by id. bind returns a binding only when all of
 * them are present and otherwise throws with the missing id's resource name.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDonate;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoDark;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after each lookup has returned a view, so no field is ever null.
   */
  private ActivityDonateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDonate, @NonNull ImageView logo, @NonNull ImageView logoDark, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.logo = logo;
    this.logoDark = logoDark;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root gets LayoutParams from parent. It is added afterwards
    // only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonateBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      // Resource ids in snake case, such as btn_donate, map to camel-case fields such as
      // btnDonate.
      id = R.id.btn_donate;
      Button btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_dark;
      ImageView logoDark = ViewBindings.findChildViewById(rootView, id);
      if (logoDark == null) {
        break missingId;
      }

      // Typed as the AndroidX Toolbar, the class that AppCompat's setSupportActionBar accepts.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups have passed.
      return new ActivityDonateBinding((LinearLayout) rootView, btnDonate, logo, logoDark, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_guest_pass layout's share Button, close ImageView and loading
 * ProgressBar. bind looks the three up by id, throws on the first one missing, and otherwise
 * constructs the binding with the root cast to ConstraintLayout. The inflate overloads only create
 * the view tree and then call bind.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentGuestPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShareGuestPass;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbLoadingGuestPass;

  /**
   * Private, so bind is the only source of instances. All three child references are non-null by
   * then.
   */
  private FragmentGuestPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShareGuestPass, @NonNull ImageView ivClose,
      @NonNull ProgressBar pbLoadingGuestPass) {
    this.rootView = rootView;
    this.btnShareGuestPass = btnShareGuestPass;
    this.ivClose = ivClose;
    this.pbLoadingGuestPass = pbLoadingGuestPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because inflate would then return parent instead of the new
    // root. addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guest_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Three lookups, in the order btn_share_guest_pass, iv_close, pb_loading_guest_pass. The first
    // null stops the rest from running.
    missingId: {
      id = R.id.btn_share_guest_pass;
      Button btnShareGuestPass = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGuestPass == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_loading_guest_pass;
      ProgressBar pbLoadingGuestPass = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingGuestPass == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of the layout is not a
      // ConstraintLayout.
      return new FragmentGuestPassBinding((ConstraintLayout) rootView, btnShareGuestPass, ivClose,
          pbLoadingGuestPass);
    }
    // If iv_close and pb_loading_guest_pass are both missing, id holds iv_close's id, so only that
    // one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Generated-shape view binding for fragment_player_timer.xml.
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import is.abide.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Holds the views of fragment_player_timer. */
public final class FragmentPlayerTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Not a looked-up child: bind sets it to the root itself, so container and getRoot() are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;
  /**
   * Bound as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View fakeToolbar;
  @NonNull
  public final ImageView ivCloseTimer;
  @NonNull
  public final NumberPicker npHours;
  @NonNull
  public final NumberPicker npMinutes;
  @NonNull
  public final TextView tvSetTimer;
  @NonNull
  public final TextView tvCancelTimer;
  /**
   * Private; bind is the only caller, and it passes the root, cast to ConstraintLayout, as both
   * the first and second arguments.
   */
  private FragmentPlayerTimerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull View fakeToolbar, @NonNull ImageView ivCloseTimer, @NonNull NumberPicker npHours, @NonNull NumberPicker npMinutes, @NonNull TextView tvSetTimer, @NonNull TextView tvCancelTimer) {
    this.rootView = rootView;
    this.container = container;
    this.fakeToolbar = fakeToolbar;
    this.ivCloseTimer = ivCloseTimer;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.tvSetTimer = tvSetTimer;
    this.tvCancelTimer = tvCancelTimer;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, because LayoutInflater has
    // nothing to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets LayoutParams; attaching follows separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_timer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and throws ClassCastException if the root is not a
      // ConstraintLayout; no id is checked for container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here each child is looked up in order, fake_toolbar first, and the first null ends
      // the search.
      id = R.id.fake_toolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.iv_close_timer;
      ImageView ivCloseTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTimer == null) {
        break missingId;
      }

      id = R.id.np_hours;
      NumberPicker npHours = ViewBindings.findChildViewById(rootView, id);
      if (npHours == null) {
        break missingId;
      }

      id = R.id.np_minutes;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      id = R.id.tv_set_timer;
      TextView tvSetTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTimer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_timer;
      TextView tvCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTimer == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as container, so the two fields refer to the
      // same view.
      return new FragmentPlayerTimerBinding((ConstraintLayout) rootView, container, fakeToolbar, ivCloseTimer, npHours, npMinutes, tvSetTimer, tvCancelTimer);
    }
    // id holds the id of the lookup that returned null, so the message names the missing child and
    // never container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

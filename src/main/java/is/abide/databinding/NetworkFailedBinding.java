/*
 * Binds the network_failed layout: a ConstraintLayout root with a retry Button, a background
 * ImageView and two TextViews, each found by id. Both inflate overloads build the tree and
 * delegate to bind. bind checks every lookup before the private constructor stores the views, so
 * callers can use any public field without a null check.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class NetworkFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores arguments as given; bind is the only caller and has already rejected null views.
   */
  private NetworkFailedBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRetry,
      @NonNull ImageView imageBackground, @NonNull TextView textBody, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.imageBackground = imageBackground;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout parameters; with attach false the returned view is the
    // ConstraintLayout root that bind expects. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.network_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkFailedBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookup order is button_retry, image_background, text_body, text_title; a break on the first
    // null skips the rest, so only one missing view is reported per call.
    missingId: {
      id = R.id.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups; a root of another class
      // throws ClassCastException here.
      return new NetworkFailedBinding((ConstraintLayout) rootView, buttonRetry, imageBackground,
          textBody, textTitle);
    }
    // Example: if text_body is absent, id holds R.id.text_body at the break, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

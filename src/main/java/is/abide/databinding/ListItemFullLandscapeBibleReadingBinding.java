/*
 * Wraps the list_item_full_landscape_bible_reading layout, whose root is a FullLandscapeView.
 * inflate creates it without attaching, adds it to the parent only on request, and hands it to
 * bind. bind null-checks the root and exposes it through getRoot and through fullLandscapeView.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.FullLandscapeView;

public final class ListItemFullLandscapeBibleReadingBinding implements ViewBinding {
  @NonNull
  private final FullLandscapeView rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FullLandscapeView fullLandscapeView;

  private ListItemFullLandscapeBibleReadingBinding(@NonNull FullLandscapeView rootView,
      @NonNull FullLandscapeView fullLandscapeView) {
    this.rootView = rootView;
    this.fullLandscapeView = fullLandscapeView;
  }

  @Override
  @NonNull
  public FullLandscapeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFullLandscapeBibleReadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFullLandscapeBibleReadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FullLandscapeView itself is returned; attaching is done in the
    // next step.
    View root = inflater.inflate(R.layout.list_item_full_landscape_bible_reading, parent, false);
    // A null parent combined with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFullLandscapeBibleReadingBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FullLandscapeView or this cast throws ClassCastException.
    FullLandscapeView fullLandscapeView = (FullLandscapeView) rootView;

    return new ListItemFullLandscapeBibleReadingBinding((FullLandscapeView) rootView,
        fullLandscapeView);
  }
}

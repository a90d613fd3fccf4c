/*
 * Wraps the list_item_full_landscape_bedtime_story layout, whose root is a NewSleepStoreView. Both
 * inflate overloads end in bind, which null-checks and casts the root and stores that one view as
 * both rootView and fullLandscapeView.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.NewSleepStoreView;

public final class ListItemFullLandscapeBedtimeStoryBinding implements ViewBinding {
  @NonNull
  private final NewSleepStoreView rootView;

  /**
   * Same instance as getRoot returns; declared as NewSleepStoreView to match the layout root's
   * type.
   */
  @NonNull
  public final NewSleepStoreView fullLandscapeView;

  private ListItemFullLandscapeBedtimeStoryBinding(@NonNull NewSleepStoreView rootView,
      @NonNull NewSleepStoreView fullLandscapeView) {
    this.rootView = rootView;
    this.fullLandscapeView = fullLandscapeView;
  }

  @Override
  @NonNull
  public NewSleepStoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFullLandscapeBedtimeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFullLandscapeBedtimeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the NewSleepStoreView itself rather than the
    // parent, so the casts in bind hold.
    View root = inflater.inflate(R.layout.list_item_full_landscape_bedtime_story, parent, false);
    // parent must be non-null here or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFullLandscapeBedtimeStoryBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so it is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a NewSleepStoreView.
    NewSleepStoreView fullLandscapeView = (NewSleepStoreView) rootView;

    return new ListItemFullLandscapeBedtimeStoryBinding((NewSleepStoreView) rootView,
        fullLandscapeView);
  }
}

/*
 * Wraps the list_item_daily_meditation layout, whose root is a DailyMeditationView exposed both as
 * the root and as a named field. The inflate overloads create the view, optionally add it to a
 * parent, and pass it to bind, which only null-checks and casts it.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.DailyMeditationView;

public final class ListItemDailyMeditationBinding implements ViewBinding {
  @NonNull
  private final DailyMeditationView rootView;

  /**
   * Refers to the same object as rootView; bind assigns one view to both.
   */
  @NonNull
  public final DailyMeditationView dailyMeditationView;

  private ListItemDailyMeditationBinding(@NonNull DailyMeditationView rootView,
      @NonNull DailyMeditationView dailyMeditationView) {
    this.rootView = rootView;
    this.dailyMeditationView = dailyMeditationView;
  }

  @Override
  @NonNull
  public DailyMeditationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDailyMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDailyMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind receives the DailyMeditationView, not the parent;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.list_item_daily_meditation, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDailyMeditationBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and would otherwise store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not a DailyMeditationView.
    DailyMeditationView dailyMeditationView = (DailyMeditationView) rootView;

    return new ListItemDailyMeditationBinding((DailyMeditationView) rootView, dailyMeditationView);
  }
}

/*
 * Holds typed references to the LinearLayout root of fragment_today and its four FrameLayout
 * children. Either inflate overload builds the view tree and hands it to bind, which looks up each
 * child by id and calls the private constructor only when all four are found. A binding therefore
 * never holds a null field, because a missing child ends bind with an exception instead. Callers
 * reach the tree through getRoot and the public fields.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDailyMeditation;

  @NonNull
  public final FrameLayout flJournal;

  @NonNull
  public final FrameLayout flQuickHelp;

  @NonNull
  public final FrameLayout flRecentGuides;

  private FragmentTodayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDailyMeditation, @NonNull FrameLayout flJournal,
      @NonNull FrameLayout flQuickHelp, @NonNull FrameLayout flRecentGuides) {
    this.rootView = rootView;
    this.flDailyMeditation = flDailyMeditation;
    this.flJournal = flJournal;
    this.flQuickHelp = flQuickHelp;
    this.flRecentGuides = flRecentGuides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters
    // here and the add happens explicitly below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fl_daily_meditation;
      FrameLayout flDailyMeditation = ViewBindings.findChildViewById(rootView, id);
      if (flDailyMeditation == null) {
        break missingId;
      }

      id = R.id.fl_journal;
      FrameLayout flJournal = ViewBindings.findChildViewById(rootView, id);
      if (flJournal == null) {
        break missingId;
      }

      id = R.id.fl_quick_help;
      FrameLayout flQuickHelp = ViewBindings.findChildViewById(rootView, id);
      if (flQuickHelp == null) {
        break missingId;
      }

      id = R.id.fl_recent_guides;
      FrameLayout flRecentGuides = ViewBindings.findChildViewById(rootView, id);
      if (flRecentGuides == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentTodayBinding((LinearLayout) rootView, flDailyMeditation, flJournal,
          flQuickHelp, flRecentGuides);
    }
    // Reached only through a break, with id holding the first lookup that failed. The name comes
    // out in the form package:id/entry, for example ending in id/fl_journal when only that child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

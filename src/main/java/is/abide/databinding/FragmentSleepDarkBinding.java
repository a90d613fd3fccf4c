/*
 * Gives typed access to the fragment_sleep_dark layout: a ConstraintLayout root with a progress
 * bar, two recycler views, a ChipsGroupView and two text views. Callers inflate through either
 * overload, and both end in bind. bind searches the tree for each of the six IDs in a fixed order
 * and builds the binding only if all are present. Otherwise it throws with the resource name of
 * the first missing ID, and no partial binding is returned.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;
import is.abide.ui.commonviews.chipsgroupview.ChipsGroupView;

public final class FragmentSleepDarkBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbSleep;

  @NonNull
  public final RecyclerView recyclerViewNarrators;

  @NonNull
  public final RecyclerView recyclerViewStories;

  @NonNull
  public final ChipsGroupView sleepFragmentFiltersChipsGroupView;

  @NonNull
  public final TextView tvSleepSubTitle;

  @NonNull
  public final TextView tvSleepTitle;

  private FragmentSleepDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbSleep, @NonNull RecyclerView recyclerViewNarrators,
      @NonNull RecyclerView recyclerViewStories,
      @NonNull ChipsGroupView sleepFragmentFiltersChipsGroupView,
      @NonNull TextView tvSleepSubTitle, @NonNull TextView tvSleepTitle) {
    this.rootView = rootView;
    this.pbSleep = pbSleep;
    this.recyclerViewNarrators = recyclerViewNarrators;
    this.recyclerViewStories = recyclerViewStories;
    this.sleepFragmentFiltersChipsGroupView = sleepFragmentFiltersChipsGroupView;
    this.tvSleepSubTitle = tvSleepSubTitle;
    this.tvSleepTitle = tvSleepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params while attachToRoot stays false. The
    // root is added by hand below, and only if attachToParent is true, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_sleep_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID currently being searched, so leaving the block by break carries the
    // failing ID to the message below. A missing recycler_view_stories, for instance, stops the
    // search before the chips view and both text views.
    missingId: {
      id = R.id.pb_sleep;
      ProgressBar pbSleep = ViewBindings.findChildViewById(rootView, id);
      if (pbSleep == null) {
        break missingId;
      }

      id = R.id.recycler_view_narrators;
      RecyclerView recyclerViewNarrators = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNarrators == null) {
        break missingId;
      }

      id = R.id.recycler_view_stories;
      RecyclerView recyclerViewStories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStories == null) {
        break missingId;
      }

      id = R.id.sleep_fragment_filters_chips_group_view;
      // The lookup's return type is inferred from this declaration, so a view with this ID but of
      // another class fails here with a ClassCastException.
      ChipsGroupView sleepFragmentFiltersChipsGroupView = ViewBindings.findChildViewById(rootView,
          id);
      if (sleepFragmentFiltersChipsGroupView == null) {
        break missingId;
      }

      id = R.id.tv_sleep_sub_title;
      TextView tvSleepSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_title;
      TextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      return new FragmentSleepDarkBinding((ConstraintLayout) rootView, pbSleep,
          recyclerViewNarrators, recyclerViewStories, sleepFragmentFiltersChipsGroupView,
          tvSleepSubTitle, tvSleepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

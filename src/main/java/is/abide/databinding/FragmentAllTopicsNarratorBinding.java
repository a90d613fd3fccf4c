/*
 * Binds the fragment_all_topics_narrator layout: a ConstraintLayout root holding a progress bar
 * and a RecyclerView. inflate builds the tree and passes it to bind, which requires both ids,
 * pb_offline first and then rv_track_narrator_items_see_all, and throws naming the first one that
 * cannot be found.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentAllTopicsNarratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbOffline;

  /**
   * bind attaches no adapter or listeners, so the caller sets those on this list.
   */
  @NonNull
  public final RecyclerView rvTrackNarratorItemsSeeAll;

  private FragmentAllTopicsNarratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbOffline, @NonNull RecyclerView rvTrackNarratorItemsSeeAll) {
    this.rootView = rootView;
    this.pbOffline = pbOffline;
    this.rvTrackNarratorItemsSeeAll = rvTrackNarratorItemsSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTopicsNarratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTopicsNarratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only lends layout params, and it must be non-null only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_topics_narrator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTopicsNarratorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_offline;
      ProgressBar pbOffline = ViewBindings.findChildViewById(rootView, id);
      if (pbOffline == null) {
        break missingId;
      }

      id = R.id.rv_track_narrator_items_see_all;
      RecyclerView rvTrackNarratorItemsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackNarratorItemsSeeAll == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the root cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new FragmentAllTopicsNarratorBinding((ConstraintLayout) rootView, pbOffline,
          rvTrackNarratorItemsSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

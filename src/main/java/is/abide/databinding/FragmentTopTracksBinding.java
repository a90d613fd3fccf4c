/*
 * Binds the fragment_top_tracks layout, a ConstraintLayout root with a ProgressBar and a
 * RecyclerView that are both required. The inflate overloads produce the view tree and delegate to
 * bind. bind resolves the two children in order and builds the binding only when both exist, so
 * every field is non-null once an instance exists.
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

public final class FragmentTopTracksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbOffline;

  @NonNull
  public final RecyclerView rvTrackNarratorItems;

  private FragmentTopTracksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbOffline, @NonNull RecyclerView rvTrackNarratorItems) {
    this.rootView = rootView;
    this.pbOffline = pbOffline;
    this.rvTrackNarratorItems = rvTrackNarratorItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so the add is done explicitly below. parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_top_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopTracksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.pb_offline;
      // This is checked first, so if both children are absent the exception names pb_offline, not
      // rv_track_narrator_items.
      ProgressBar pbOffline = ViewBindings.findChildViewById(rootView, id);
      if (pbOffline == null) {
        break missingId;
      }

      id = R.id.rv_track_narrator_items;
      RecyclerView rvTrackNarratorItems = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackNarratorItems == null) {
        break missingId;
      }

      return new FragmentTopTracksBinding((ConstraintLayout) rootView, pbOffline,
          rvTrackNarratorItems);
    }
    // id still holds the resource that failed the lookup, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the list_item_all_top_tracks layout so callers reach its tile view and three text views
 * through fields rather than repeated lookups. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It builds the holder only once all four views are found. The
 * first absent view stops the search and is reported by resource name in a NullPointerException.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;
import is.abide.ui.commonviews.tileview.TileView;

public final class ListItemAllTopTracksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TileView narratorTrackTileView;

  @NonNull
  public final TextView textViewPointsTrack;

  @NonNull
  public final TextView textViewSerialTrack;

  @NonNull
  public final TextView textViewTrackName;

  private ListItemAllTopTracksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileView narratorTrackTileView, @NonNull TextView textViewPointsTrack,
      @NonNull TextView textViewSerialTrack, @NonNull TextView textViewTrackName) {
    this.rootView = rootView;
    this.narratorTrackTileView = narratorTrackTileView;
    this.textViewPointsTrack = textViewPointsTrack;
    this.textViewSerialTrack = textViewSerialTrack;
    this.textViewTrackName = textViewTrackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAllTopTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAllTopTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent, which bind
    // needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_all_top_tracks, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAllTopTracksBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the absent view. Later ids are not checked, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.narrator_track_tile_view;
      TileView narratorTrackTileView = ViewBindings.findChildViewById(rootView, id);
      if (narratorTrackTileView == null) {
        break missingId;
      }

      id = R.id.text_view_points_track;
      TextView textViewPointsTrack = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsTrack == null) {
        break missingId;
      }

      id = R.id.text_view_serial_track;
      TextView textViewSerialTrack = ViewBindings.findChildViewById(rootView, id);
      if (textViewSerialTrack == null) {
        break missingId;
      }

      id = R.id.text_view_track_name;
      TextView textViewTrackName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrackName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ListItemAllTopTracksBinding((ConstraintLayout) rootView, narratorTrackTileView,
          textViewPointsTrack, textViewSerialTrack, textViewTrackName);
    }
    // getResourceName turns the int id into a readable package:type/entry name, for example ending
    // in id/text_view_track_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

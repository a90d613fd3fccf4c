/*
 * Binds the music_volume_dialog layout: a FrameLayout root with a SeekBar and two ImageViews found
 * by id. inflate creates the tree and passes its root to bind. bind resolves the three views in
 * order and only then calls the private constructor, so the public fields of a returned binding
 * are all non-null.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class MusicVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar musicVolumeSeekbar;

  @NonNull
  public final ImageView volumeOff;

  @NonNull
  public final ImageView volumeUp;

  private MusicVolumeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar musicVolumeSeekbar, @NonNull ImageView volumeOff,
      @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.musicVolumeSeekbar = musicVolumeSeekbar;
    this.volumeOff = volumeOff;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the FrameLayout root; the later addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.music_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicVolumeDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each failed lookup breaks to the throw after the block. The three run in the order seekbar,
    // volume_off, volume_up, so the first missing one in that order is the one named.
    missingId: {
      id = R.id.music_volume_seekbar;
      SeekBar musicVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volume_off;
      ImageView volumeOff = ViewBindings.findChildViewById(rootView, id);
      if (volumeOff == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageView volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a FrameLayout throws ClassCastException even
      // when all three views were found.
      return new MusicVolumeDialogBinding((FrameLayout) rootView, musicVolumeSeekbar, volumeOff,
          volumeUp);
    }
    // Example: with only volume_up missing, the first two lookups pass and id ends as
    // R.id.volume_up, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

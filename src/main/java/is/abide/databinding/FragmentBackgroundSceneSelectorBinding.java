/*
 * Binds the fragment_background_scene_selector layout, a ConstraintLayout holding a divider, a
 * volume seek bar with two image views and a title, and a RecyclerView of scenes. The root itself
 * doubles as clSelectorContainer, so only the other six views are looked up. inflate creates the
 * tree and hands it to bind, which resolves those six ids in a fixed order and throws naming the
 * first one that is absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentBackgroundSceneSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: this is the same object as rootView, so getRoot and this field return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout clSelectorContainer;

  /**
   * Typed as plain View, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SeekBar musicVolumeSeekbar;

  @NonNull
  public final RecyclerView rvScenes;

  @NonNull
  public final TextView tvVolumeTitle;

  @NonNull
  public final ImageView volumeOff;

  @NonNull
  public final ImageView volumeUp;

  private FragmentBackgroundSceneSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectorContainer, @NonNull View divider,
      @NonNull SeekBar musicVolumeSeekbar, @NonNull RecyclerView rvScenes,
      @NonNull TextView tvVolumeTitle, @NonNull ImageView volumeOff, @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.clSelectorContainer = clSelectorContainer;
    this.divider = divider;
    this.musicVolumeSeekbar = musicVolumeSeekbar;
    this.rvScenes = rvScenes;
    this.tvVolumeTitle = tvVolumeTitle;
    this.volumeOff = volumeOff;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundSceneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundSceneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params to the inflater; the real attach happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_background_scene_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundSceneSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here, ahead of any missing-view check.
      ConstraintLayout clSelectorContainer = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.music_volume_seekbar;
      SeekBar musicVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.rv_scenes;
      RecyclerView rvScenes = ViewBindings.findChildViewById(rootView, id);
      if (rvScenes == null) {
        break missingId;
      }

      id = R.id.tv_volume_title;
      TextView tvVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTitle == null) {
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

      // This cast repeats the one for clSelectorContainer and cannot fail, since that one already
      // succeeded on the same object.
      return new FragmentBackgroundSceneSelectorBinding((ConstraintLayout) rootView,
          clSelectorContainer, divider, musicVolumeSeekbar, rvScenes, tvVolumeTitle, volumeOff,
          volumeUp);
    }
    // id holds the first of the six ids whose lookup failed; for instance, with divider and the
    // seek bar present but rv_scenes missing, it is rv_scenes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the toast_music layout, a LinearLayout root holding one text view. inflate builds the
 * layout and passes its root to bind. bind takes the root itself as musicToastLayout and looks up
 * music_toast_text, throwing NullPointerException with that ID's name if it is absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ToastMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final LinearLayout musicToastLayout;

  @NonNull
  public final TextView musicToastText;

  private ToastMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout musicToastLayout, @NonNull TextView musicToastText) {
    this.rootView = rootView;
    this.musicToastLayout = musicToastLayout;
    this.musicToastText = musicToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException; otherwise
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.toast_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout musicToastLayout = (LinearLayout) rootView;

      id = R.id.music_toast_text;
      TextView musicToastText = ViewBindings.findChildViewById(rootView, id);
      if (musicToastText == null) {
        break missingId;
      }

      return new ToastMusicBinding((LinearLayout) rootView, musicToastLayout, musicToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

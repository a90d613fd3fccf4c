/*
 * Gives typed access to the six views of the dialog_resume_playback layout: two buttons, a
 * progress bar and three text views under a LinearLayout root. Either inflate creates the tree and
 * forwards it to bind, or a caller binds a tree it already has. bind looks each id up in a fixed
 * order and constructs the object only when all six are present, so no field is ever null
 * afterwards.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class DialogResumePlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRestart;

  @NonNull
  public final Button buttonResume;

  /**
   * Must be a ProgressBar or a subclass in the layout; a view of another class under
   * progressbar_position makes the assignment in bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ProgressBar progressbarPosition;

  @NonNull
  public final TextView textRemainingDuration;

  @NonNull
  public final TextView textScriptureRef;

  @NonNull
  public final TextView textTitle;

  private DialogResumePlaybackBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRestart,
      @NonNull Button buttonResume, @NonNull ProgressBar progressbarPosition,
      @NonNull TextView textRemainingDuration, @NonNull TextView textScriptureRef,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonRestart = buttonRestart;
    this.buttonResume = buttonResume;
    this.progressbarPosition = progressbarPosition;
    this.textRemainingDuration = textRemainingDuration;
    this.textScriptureRef = textScriptureRef;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so parent only provides layout params; attaching, which needs a non-null
    // parent, is done on the next lines.
    View root = inflater.inflate(R.layout.dialog_resume_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumePlaybackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on the failing view, so with button_restart and
    // text_title both absent, only button_restart is reported.
    missingId: {
      id = R.id.button_restart;
      Button buttonRestart = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestart == null) {
        break missingId;
      }

      id = R.id.button_resume;
      Button buttonResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonResume == null) {
        break missingId;
      }

      id = R.id.progressbar_position;
      ProgressBar progressbarPosition = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPosition == null) {
        break missingId;
      }

      id = R.id.text_remaining_duration;
      TextView textRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingDuration == null) {
        break missingId;
      }

      id = R.id.text_scripture_ref;
      TextView textScriptureRef = ViewBindings.findChildViewById(rootView, id);
      if (textScriptureRef == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view of the tree is not a LinearLayout.
      return new DialogResumePlaybackBinding((LinearLayout) rootView, buttonRestart, buttonResume,
          progressbarPosition, textRemainingDuration, textScriptureRef, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

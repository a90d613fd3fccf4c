/*
 * Gives typed access to the go-deeper dialog layout: an EditText for input and a TextView prompt
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which looks both views
 * up by id and returns them with the root in one object. Callers can also bind a tree they
 * inflated themselves.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class DialogGoDeeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextGoDeeper;

  @NonNull
  public final TextView textViewGoDeeperPrompt;

  private DialogGoDeeperBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextGoDeeper, @NonNull TextView textViewGoDeeperPrompt) {
    this.rootView = rootView;
    this.editTextGoDeeper = editTextGoDeeper;
    this.textViewGoDeeperPrompt = textViewGoDeeperPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoDeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoDeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView performs the attach, so a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_go_deeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoDeeperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The EditText is searched first, so if both views are missing the exception names
    // edit_text_go_deeper. If only the prompt is absent, id holds text_view_go_deeper_prompt when
    // the block exits.
    missingId: {
      id = R.id.edit_text_go_deeper;
      EditText editTextGoDeeper = ViewBindings.findChildViewById(rootView, id);
      if (editTextGoDeeper == null) {
        break missingId;
      }

      id = R.id.text_view_go_deeper_prompt;
      TextView textViewGoDeeperPrompt = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoDeeperPrompt == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new DialogGoDeeperBinding((LinearLayout) rootView, editTextGoDeeper,
          textViewGoDeeperPrompt);
    }
    // Gives the failing view's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

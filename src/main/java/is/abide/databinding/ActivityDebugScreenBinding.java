/*
 * Gives typed access to the seven views of activity_debug_screen: inflate builds the layout
 * without attaching it and passes it to bind. bind looks up each child by id in turn and either
 * returns a binding holding all of them or throws, naming the first id it could not find. bind
 * casts the root to LinearLayout, and getRoot returns it for the caller to install as the content
 * view.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityDebugScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIpAddress;

  @NonNull
  public final Button ipButton;

  @NonNull
  public final Button prodButton;

  @NonNull
  public final Button stagingButton;

  @NonNull
  public final Button testButton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so bind is the only way to get a binding, and every field is non-null once a binding
   * exists.
   */
  private ActivityDebugScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText edtIpAddress, @NonNull Button ipButton, @NonNull Button prodButton, @NonNull Button stagingButton, @NonNull Button testButton, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.edtIpAddress = edtIpAddress;
    this.ipButton = ipButton;
    this.prodButton = prodButton;
    this.stagingButton = stagingButton;
    this.testButton = testButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, because LayoutInflater has no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams for the root. Attaching is left to the next
    // step, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_debug_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugScreenBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.edtIpAddress;
      EditText edtIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtIpAddress == null) {
        break missingId;
      }

      id = R.id.ipButton;
      Button ipButton = ViewBindings.findChildViewById(rootView, id);
      if (ipButton == null) {
        break missingId;
      }

      id = R.id.prodButton;
      Button prodButton = ViewBindings.findChildViewById(rootView, id);
      if (prodButton == null) {
        break missingId;
      }

      id = R.id.stagingButton;
      Button stagingButton = ViewBindings.findChildViewById(rootView, id);
      if (stagingButton == null) {
        break missingId;
      }

      id = R.id.testButton;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and only after all
      // the lookups have succeeded.
      return new ActivityDebugScreenBinding((LinearLayout) rootView, edtIpAddress, ipButton, prodButton, stagingButton, testButton, textView1, textView2);
    }
    // getResourceName gives the full package:id/name form, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

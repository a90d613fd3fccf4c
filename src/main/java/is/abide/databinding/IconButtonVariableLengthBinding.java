/*
 * Binds icon_button_variable_length, a FrameLayout root containing a CardView, two ImageViews and
 * a TextView label. inflate produces the tree and passes it to bind. bind resolves the four
 * children in declaration order and constructs the binding only if every one is present. Callers
 * then read the public fields directly, and none of them can be null.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class IconButtonVariableLengthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView buttonVariableLength;

  @NonNull
  public final ImageView imageButtonVariableLength;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final TextView textVariableLengthLabel;

  /**
   * The constructor is private, so bind is the only way to obtain an instance and every field
   * arrives already checked for null.
   */
  private IconButtonVariableLengthBinding(@NonNull FrameLayout rootView,
      @NonNull CardView buttonVariableLength, @NonNull ImageView imageButtonVariableLength,
      @NonNull ImageView imageViewLock, @NonNull TextView textVariableLengthLabel) {
    this.rootView = rootView;
    this.buttonVariableLength = buttonVariableLength;
    this.imageButtonVariableLength = imageButtonVariableLength;
    this.imageViewLock = imageViewLock;
    this.textVariableLengthLabel = textVariableLengthLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonVariableLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconButtonVariableLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true the code adds the root itself, which
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.icon_button_variable_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconButtonVariableLengthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.button_variable_length;
      // If button_variable_length is absent, bind stops here without checking the other three
      // children.
      CardView buttonVariableLength = ViewBindings.findChildViewById(rootView, id);
      if (buttonVariableLength == null) {
        break missingId;
      }

      id = R.id.image_button_variable_length;
      ImageView imageButtonVariableLength = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonVariableLength == null) {
        break missingId;
      }

      id = R.id.image_view_lock;
      ImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.text_variable_length_label;
      TextView textVariableLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (textVariableLengthLabel == null) {
        break missingId;
      }

      return new IconButtonVariableLengthBinding((FrameLayout) rootView, buttonVariableLength,
          imageButtonVariableLength, imageViewLock, textVariableLengthLabel);
    }
    // Reached only via a break, so id is the resource whose lookup returned null, and the thrown
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_name layout, a ScrollView holding a text input, a next button, a progress
 * bar, a logo and three text views, and gives a final typed field for each. The inflate overloads
 * build the tree and call bind. bind resolves seven ids in a fixed order and builds the binding
 * through the private constructor only when every one is found.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentNameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ProgressBar pbName;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText textInputName;

  @NonNull
  public final TextView titleText;

  private FragmentNameBinding(@NonNull ScrollView rootView, @NonNull Button buttonNext,
      @NonNull ImageView logo, @NonNull TextView nameLabel, @NonNull ProgressBar pbName,
      @NonNull TextView subtitleText, @NonNull EditText textInputName,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.logo = logo;
    this.nameLabel = nameLabel;
    this.pbName = pbName;
    this.subtitleText = subtitleText;
    this.textInputName = textInputName;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a passed parent still lends its layout params. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Ids are resolved in field-name order, so when several are absent the message names the
      // first in that order. For example, with both logo and titleText missing, it names logo.
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.pb_name;
      ProgressBar pbName = ViewBindings.findChildViewById(rootView, id);
      if (pbName == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_input_name;
      // The field is typed EditText, so a layout that puts another view type under this id fails
      // here with a ClassCastException rather than returning null.
      EditText textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seven lookups pass, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view error.
      return new FragmentNameBinding((ScrollView) rootView, buttonNext, logo, nameLabel, pbName,
          subtitleText, textInputName, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

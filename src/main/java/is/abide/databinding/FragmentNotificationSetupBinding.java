/*
 * Wraps the fragment_notification_setup layout, a ScrollView with a logo, title and subtitle, an
 * email selector and a phone selector, two SwitchMaterial toggles, a progress bar and a next
 * button. Both inflate overloads end in bind, which resolves nine ids in field-name order and
 * builds the binding only after all are found. Fields are final and set once in the private
 * constructor, so a binding always points at one view tree; inflate again for a new tree.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import is.abide.R;

public final class FragmentNotificationSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Looked up separately from switchNotificationEmail; bind does not check that the switch lies
   * inside this selector.
   */
  @NonNull
  public final ConstraintLayout emailNotificationSelector;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar pbNotifications;

  @NonNull
  public final ConstraintLayout phoneNotificationSelector;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwitchMaterial switchNotificationEmail;

  @NonNull
  public final SwitchMaterial switchNotificationPhone;

  @NonNull
  public final TextView titleText;

  private FragmentNotificationSetupBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonNext, @NonNull ConstraintLayout emailNotificationSelector,
      @NonNull ImageView logo, @NonNull ProgressBar pbNotifications,
      @NonNull ConstraintLayout phoneNotificationSelector, @NonNull TextView subtitleText,
      @NonNull SwitchMaterial switchNotificationEmail,
      @NonNull SwitchMaterial switchNotificationPhone, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.emailNotificationSelector = emailNotificationSelector;
    this.logo = logo;
    this.pbNotifications = pbNotifications;
    this.phoneNotificationSelector = phoneNotificationSelector;
    this.subtitleText = subtitleText;
    this.switchNotificationEmail = switchNotificationEmail;
    this.switchNotificationPhone = switchNotificationPhone;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that a passed parent still supplies its layout params. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_notification_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSetupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookup order matters only for the error text. With both button_next and titleText absent,
      // the exception names button_next because it is checked first.
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.email_notification_selector;
      ConstraintLayout emailNotificationSelector = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationSelector == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pb_notifications;
      ProgressBar pbNotifications = ViewBindings.findChildViewById(rootView, id);
      if (pbNotifications == null) {
        break missingId;
      }

      id = R.id.phone_notification_selector;
      ConstraintLayout phoneNotificationSelector = ViewBindings.findChildViewById(rootView, id);
      if (phoneNotificationSelector == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.switch_notification_email;
      // SwitchMaterial comes from the Material Components library, so the layout must use that
      // class or a subclass under this id, or the assignment throws ClassCastException.
      SwitchMaterial switchNotificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationEmail == null) {
        break missingId;
      }

      id = R.id.switch_notification_phone;
      SwitchMaterial switchNotificationPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationPhone == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new FragmentNotificationSetupBinding((ScrollView) rootView, buttonNext,
          emailNotificationSelector, logo, pbNotifications, phoneNotificationSelector, subtitleText,
          switchNotificationEmail, switchNotificationPhone, titleText);
    }
    // getResourceName expands the id into its package:type/name form for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

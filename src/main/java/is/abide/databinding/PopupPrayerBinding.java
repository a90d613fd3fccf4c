/*
 * Holds typed references to the eleven child views of the popup_prayer layout, whose root is a
 * LinearLayout: eight text views, a portrait image, a start button and a scroll view. The static
 * inflate overloads build the layout and hand its root to bind. bind resolves each child by ID in
 * declaration order and constructs the holder only once all eleven are found. Every field is
 * final, so a binding stays tied to the view tree it was built from, and a new tree needs a new
 * bind call.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class PopupPrayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupPrayerAboutTextView;

  @NonNull
  public final TextView popupPrayerBioAuthorNameTextView;

  @NonNull
  public final TextView popupPrayerBioDescriptionTextView;

  @NonNull
  public final TextView popupPrayerByAuthorNameTextView;

  @NonNull
  public final TextView popupPrayerDescriptionTextView;

  @NonNull
  public final TextView popupPrayerDurationTextView;

  @NonNull
  public final ImageView popupPrayerPortraitImageView;

  @NonNull
  public final Button popupPrayerStartButton;

  @NonNull
  public final TextView popupPrayerTagsTextView;

  @NonNull
  public final TextView popupPrayerTitleTextView;

  /**
   * Found by searching beneath the root rather than taken from the root itself, so it must be a
   * descendant of the LinearLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which passes non-null values for every argument.
   */
  private PopupPrayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupPrayerAboutTextView,
      @NonNull TextView popupPrayerBioAuthorNameTextView,
      @NonNull TextView popupPrayerBioDescriptionTextView,
      @NonNull TextView popupPrayerByAuthorNameTextView,
      @NonNull TextView popupPrayerDescriptionTextView,
      @NonNull TextView popupPrayerDurationTextView,
      @NonNull ImageView popupPrayerPortraitImageView, @NonNull Button popupPrayerStartButton,
      @NonNull TextView popupPrayerTagsTextView, @NonNull TextView popupPrayerTitleTextView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.popupPrayerAboutTextView = popupPrayerAboutTextView;
    this.popupPrayerBioAuthorNameTextView = popupPrayerBioAuthorNameTextView;
    this.popupPrayerBioDescriptionTextView = popupPrayerBioDescriptionTextView;
    this.popupPrayerByAuthorNameTextView = popupPrayerByAuthorNameTextView;
    this.popupPrayerDescriptionTextView = popupPrayerDescriptionTextView;
    this.popupPrayerDurationTextView = popupPrayerDurationTextView;
    this.popupPrayerPortraitImageView = popupPrayerPortraitImageView;
    this.popupPrayerStartButton = popupPrayerStartButton;
    this.popupPrayerTagsTextView = popupPrayerTagsTextView;
    this.popupPrayerTitleTextView = popupPrayerTitleTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off lets the parent's LayoutParams apply while
    // leaving attachment to the flag below. If attachToParent is true and parent is null, the call
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.popup_prayer_about_textView;
      // The lookups run in a fixed order, so when several views are absent the message names the
      // earliest one in this sequence.
      TextView popupPrayerAboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerAboutTextView == null) {
        break missingId;
      }

      id = R.id.popup_prayer_bio_author_name_textView;
      TextView popupPrayerBioAuthorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerBioAuthorNameTextView == null) {
        break missingId;
      }

      id = R.id.popup_prayer_bio_description_textView;
      TextView popupPrayerBioDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerBioDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.popup_prayer_by_author_name_textView;
      TextView popupPrayerByAuthorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerByAuthorNameTextView == null) {
        break missingId;
      }

      id = R.id.popup_prayer_description_textView;
      TextView popupPrayerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.popup_prayer_duration_textView;
      TextView popupPrayerDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerDurationTextView == null) {
        break missingId;
      }

      id = R.id.popup_prayer_portrait_imageView;
      ImageView popupPrayerPortraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerPortraitImageView == null) {
        break missingId;
      }

      id = R.id.popup_prayer_start_button;
      // The lookup is generic, so a view under this ID that is not a Button fails with
      // ClassCastException on assignment, not through the missing-view path.
      Button popupPrayerStartButton = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerStartButton == null) {
        break missingId;
      }

      id = R.id.popup_prayer_tags_textView;
      TextView popupPrayerTagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerTagsTextView == null) {
        break missingId;
      }

      id = R.id.popup_prayer_title_textView;
      TextView popupPrayerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerTitleTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type passes every lookup and
      // then fails here with ClassCastException.
      return new PopupPrayerBinding((LinearLayout) rootView, popupPrayerAboutTextView,
          popupPrayerBioAuthorNameTextView, popupPrayerBioDescriptionTextView,
          popupPrayerByAuthorNameTextView, popupPrayerDescriptionTextView,
          popupPrayerDurationTextView, popupPrayerPortraitImageView, popupPrayerStartButton,
          popupPrayerTagsTextView, popupPrayerTitleTextView, scrollView);
    }
    // Example: if popup_prayer_start_button is absent, the eighth lookup breaks out with id set to
    // it and the first seven results are discarded. The exception message then ends with that ID's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

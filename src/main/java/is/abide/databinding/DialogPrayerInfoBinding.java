/*
 * Binds the views of the dialog_prayer_info layout into one object, so callers read typed fields
 * instead of searching by id. Callers either inflate the layout, which hands the new tree to bind,
 * or pass an already inflated tree straight to bind. bind resolves thirteen child ids in a fixed
 * order and builds the object only once every one is found, so every public field is non-null for
 * the life of the binding. The root must be a LinearLayout, because bind casts it without
 * checking.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;
import is.abide.ui.CircularNetworkImageView;

public final class DialogPrayerInfoBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept as the LinearLayout that bind cast it to; getRoot returns this
   * same instance rather than doing a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final Button buttonStart;

  /**
   * Typed as the app's own image view class, so the layout entry with this id must be that class
   * or a subclass; a view of another class passes the lookup and then fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final CircularNetworkImageView imageViewAuthor;

  @NonNull
  public final TextView popupPrayerAboutTextView;

  @NonNull
  public final TextView textViewAuthorBioContent;

  @NonNull
  public final TextView textViewAuthorBioName;

  @NonNull
  public final TextView textViewAuthorBioTitle;

  @NonNull
  public final TextView textViewAuthorName;

  @NonNull
  public final TextView textViewDialogPrayerTitle;

  @NonNull
  public final TextView textViewPrayerDescription;

  @NonNull
  public final TextView textViewPrayerDuration;

  @NonNull
  public final TextView textViewPrayerScripture;

  @NonNull
  public final TextView textViewPrayerTags;

  /**
   * Private so that every instance comes through bind, which has already confirmed each argument
   * was found; it only stores the references and does no checks of its own.
   */
  private DialogPrayerInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonShare,
      @NonNull Button buttonStart, @NonNull CircularNetworkImageView imageViewAuthor,
      @NonNull TextView popupPrayerAboutTextView, @NonNull TextView textViewAuthorBioContent,
      @NonNull TextView textViewAuthorBioName, @NonNull TextView textViewAuthorBioTitle,
      @NonNull TextView textViewAuthorName, @NonNull TextView textViewDialogPrayerTitle,
      @NonNull TextView textViewPrayerDescription, @NonNull TextView textViewPrayerDuration,
      @NonNull TextView textViewPrayerScripture, @NonNull TextView textViewPrayerTags) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.buttonStart = buttonStart;
    this.imageViewAuthor = imageViewAuthor;
    this.popupPrayerAboutTextView = popupPrayerAboutTextView;
    this.textViewAuthorBioContent = textViewAuthorBioContent;
    this.textViewAuthorBioName = textViewAuthorBioName;
    this.textViewAuthorBioTitle = textViewAuthorBioTitle;
    this.textViewAuthorName = textViewAuthorName;
    this.textViewDialogPrayerTitle = textViewDialogPrayerTitle;
    this.textViewPrayerDescription = textViewPrayerDescription;
    this.textViewPrayerDuration = textViewPrayerDuration;
    this.textViewPrayerScripture = textViewPrayerScripture;
    this.textViewPrayerTags = textViewPrayerTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller has to add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asked to attach: passing parent
    // still lets the inflater build layout params from it, and the adding is done by the next
    // step.
    View root = inflater.inflate(R.layout.dialog_prayer_info, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrayerInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the labelled block is left with id still
    // set to that failing id, which the error after the block reports.
    int id;
    // Ids are checked one at a time in this order, so if several views are absent only the first
    // is named, for example button_share before button_start.
    missingId: {
      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.image_view_author;
      CircularNetworkImageView imageViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthor == null) {
        break missingId;
      }

      id = R.id.popup_prayer_about_textView;
      TextView popupPrayerAboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupPrayerAboutTextView == null) {
        break missingId;
      }

      id = R.id.text_view_author_bio_content;
      TextView textViewAuthorBioContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorBioContent == null) {
        break missingId;
      }

      id = R.id.text_view_author_bio_name;
      TextView textViewAuthorBioName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorBioName == null) {
        break missingId;
      }

      id = R.id.text_view_author_bio_title;
      TextView textViewAuthorBioTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorBioTitle == null) {
        break missingId;
      }

      id = R.id.text_view_author_name;
      TextView textViewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorName == null) {
        break missingId;
      }

      id = R.id.text_view_dialog_prayer_title;
      TextView textViewDialogPrayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogPrayerTitle == null) {
        break missingId;
      }

      id = R.id.text_view_prayer_description;
      TextView textViewPrayerDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerDescription == null) {
        break missingId;
      }

      id = R.id.text_view_prayer_duration;
      TextView textViewPrayerDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerDuration == null) {
        break missingId;
      }

      id = R.id.text_view_prayer_scripture;
      TextView textViewPrayerScripture = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerScripture == null) {
        break missingId;
      }

      id = R.id.text_view_prayer_tags;
      TextView textViewPrayerTags = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTags == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout, and that is not turned into the missing-view error.
      return new DialogPrayerInfoBinding((LinearLayout) rootView, buttonShare, buttonStart,
          imageViewAuthor, popupPrayerAboutTextView, textViewAuthorBioContent, textViewAuthorBioName,
          textViewAuthorBioTitle, textViewAuthorName, textViewDialogPrayerTitle,
          textViewPrayerDescription, textViewPrayerDuration, textViewPrayerScripture,
          textViewPrayerTags);
    }
    // Turns the numeric id into its full resource name, so the exception text says which layout
    // entry is absent, for example text_view_prayer_tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

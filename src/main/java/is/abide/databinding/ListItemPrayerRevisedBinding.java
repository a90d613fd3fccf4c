/*
 * Wraps an inflated prayer row whose root is a FrameLayout and holds typed references to its
 * checkmark icon, author image, info icon, tags text and title text, so callers never look these
 * up by id. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind checks the five child ids in a fixed order and throws on the first one that is
 * absent, so any binding it returns has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;
import is.abide.ui.CircularNetworkImageView;

/**
 * ViewBinding class for the 'list_item_prayer_revised' layout file
 */
public final class ListItemPrayerRevisedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewCheckmark;

  @NonNull
  public final CircularNetworkImageView imageViewPrayerAuthor;

  @NonNull
  public final ImageView imageViewPrayerInfo;

  @NonNull
  public final TextView textViewPrayerTags;

  @NonNull
  public final TextView textViewPrayerTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ListItemPrayerRevisedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewCheckmark,
                                       @NonNull CircularNetworkImageView imageViewPrayerAuthor,
                                       @NonNull ImageView imageViewPrayerInfo,
                                       @NonNull TextView textViewPrayerTags,
                                       @NonNull TextView textViewPrayerTitle) {
    this.rootView = rootView;
    this.imageViewCheckmark = imageViewCheckmark;
    this.imageViewPrayerAuthor = imageViewPrayerAuthor;
    this.imageViewPrayerInfo = imageViewPrayerInfo;
    this.textViewPrayerTags = textViewPrayerTags;
    this.textViewPrayerTitle = textViewPrayerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPrayerRevisedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Method for inflating the Layout using LayoutInflater
   * @param inflater Inflate the given xml layout file using the provided inflater
   * @param parent The parent view
   * @param attachToParent Boolean for attach to parent
   * @return the binding object after inflation
   */
  @NonNull
  public static ListItemPrayerRevisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated row itself rather than parent, and
    // parent only supplies layout parameters; attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_prayer_revised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPrayerRevisedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried.
    // For example, if image_view_prayer_author is absent, id equals R.id.image_view_prayer_author
    // and the exception below names that view.
    missingId: {
      id = R.id.image_view_checkmark;
      ImageView imageViewCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckmark == null) {
        break missingId;
      }

      id = R.id.image_view_prayer_author;
      CircularNetworkImageView imageViewPrayerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrayerAuthor == null) {
        break missingId;
      }

      id = R.id.image_view_prayer_info;
      ImageView imageViewPrayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrayerInfo == null) {
        break missingId;
      }

      id = R.id.text_view_prayer_tags;
      TextView textViewPrayerTags = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTags == null) {
        break missingId;
      }

      id = R.id.text_view_prayer_title;
      TextView textViewPrayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ListItemPrayerRevisedBinding((FrameLayout) rootView, imageViewCheckmark,
          imageViewPrayerAuthor, imageViewPrayerInfo, textViewPrayerTags, textViewPrayerTitle);
    }
    // Reached only through a break; the resource name turns the integer id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_topic_quick_help_section layout. Its CardView root is also exposed as
 * container, alongside three TextViews found by id. inflate builds the tree and passes its root to
 * bind, which checks each lookup before calling the private constructor, so a returned binding has
 * no null views.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemTopicQuickHelpSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView listenNowButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ListItemTopicQuickHelpSectionBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull TextView listenNowButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.listenNowButton = listenNowButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopicQuickHelpSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopicQuickHelpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching happens after inflating so that bind gets
    // the card root. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.list_item_topic_quick_help_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopicQuickHelpSectionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // No lookup is made for container, so it cannot trigger the missing-view error; a root that
      // is not a CardView throws ClassCastException here, before any lookup.
      CardView container = (CardView) rootView;

      id = R.id.listen_now_button;
      TextView listenNowButton = ViewBindings.findChildViewById(rootView, id);
      if (listenNowButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ListItemTopicQuickHelpSectionBinding((CardView) rootView, container,
          listenNowButton, subtitleTextView, titleTextView);
    }
    // Reached only by a break. For example, with subtitle_text_view absent, listen_now_button was
    // found and id was last set to R.id.subtitle_text_view, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

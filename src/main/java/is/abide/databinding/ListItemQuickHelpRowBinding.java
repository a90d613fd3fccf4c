/*
 * Binds the list item layout list_item_quick_help_row, holding its RelativeLayout root together
 * with one icon ImageView and two TextViews. Both inflate overloads end in bind, which can also be
 * called on a view inflated elsewhere. bind checks the three ids in a fixed order (icon, start
 * text, topic title) and stops at the first one that is absent, throwing a NullPointerException
 * that carries that id's resource name.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemQuickHelpRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewStart;

  @NonNull
  public final TextView textViewTopicTitle;

  private ListItemQuickHelpRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewStart,
      @NonNull TextView textViewTopicTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewStart = textViewStart;
    this.textViewTopicTitle = textViewTopicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickHelpRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached row with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickHelpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_quick_help_row, parent, false);
    // The row is only added to parent here, after inflation; with attachToParent true, parent must
    // not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickHelpRowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and goes to the error path, with
    // id left at the lookup that failed. If the icon and start text are found but the title is
    // not, the thrown message names text_view_topic_title.
    missingId: {
      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.text_view_start;
      TextView textViewStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewStart == null) {
        break missingId;
      }

      id = R.id.text_view_topic_title;
      TextView textViewTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopicTitle == null) {
        break missingId;
      }

      return new ListItemQuickHelpRowBinding((RelativeLayout) rootView, imageViewIcon,
          textViewStart, textViewTopicTitle);
    }
    // Turns the numeric id back into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

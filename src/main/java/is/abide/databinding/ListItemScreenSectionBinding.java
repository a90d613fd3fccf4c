/*
 * Binds list_item_screen_section, a section block with a LinearLayout root. The root holds a
 * FrameLayout for a more button, a title TextView and a RecyclerView for the section content. Both
 * inflate overloads lead into bind, which resolves the three children by id in the order button
 * container, title, content. If any lookup returns null, bind throws a NullPointerException whose
 * message holds the resource name of the first missing id, so callers never get a partly filled
 * binding.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemScreenSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the section's more button; the binding holds only the FrameLayout, not any view
   * inside it.
   */
  @NonNull
  public final FrameLayout layoutSectionMoreButton;

  @NonNull
  public final TextView textViewSectionTitle;

  @NonNull
  public final RecyclerView viewScreenSectionContent;

  private ListItemScreenSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutSectionMoreButton, @NonNull TextView textViewSectionTitle,
      @NonNull RecyclerView viewScreenSectionContent) {
    this.rootView = rootView;
    this.layoutSectionMoreButton = layoutSectionMoreButton;
    this.textViewSectionTitle = textViewSectionTitle;
    this.viewScreenSectionContent = viewScreenSectionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScreenSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScreenSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_screen_section, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScreenSectionBinding bind(@NonNull View rootView) {
    int id;
    // The order of the three lookups decides which id is named on failure. If the FrameLayout and
    // title exist but the RecyclerView does not, id is still view_screen_section_content when the
    // block is left, and that name goes into the message.
    missingId: {
      id = R.id.layout_section_more_button;
      FrameLayout layoutSectionMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionMoreButton == null) {
        break missingId;
      }

      id = R.id.text_view_section_title;
      TextView textViewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionTitle == null) {
        break missingId;
      }

      id = R.id.view_screen_section_content;
      RecyclerView viewScreenSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenSectionContent == null) {
        break missingId;
      }

      return new ListItemScreenSectionBinding((LinearLayout) rootView, layoutSectionMoreButton,
          textViewSectionTitle, viewScreenSectionContent);
    }
    // getResourceName maps the int id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

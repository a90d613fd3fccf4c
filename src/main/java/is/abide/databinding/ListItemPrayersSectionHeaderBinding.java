/*
 * Binds a section header row whose LinearLayout root doubles as the more button, plus its duration
 * label and title text views. bind casts the root first and then looks up the two text views by
 * id. The same object therefore ends up in both rootView and layoutSectionMoreButton, so anything
 * set on the button field applies to the whole row.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

/**
 * ViewBinding class for the 'list_item_prayers_section_header' layout file
 */
public final class ListItemPrayersSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns it the root view, so it is the same reference that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutSectionMoreButton;

  @NonNull
  public final TextView textViewSectionDurationLabel;

  @NonNull
  public final TextView textViewSectionTitle;

  private ListItemPrayersSectionHeaderBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout layoutSectionMoreButton,
      @NonNull TextView textViewSectionDurationLabel, @NonNull TextView textViewSectionTitle) {
    this.rootView = rootView;
    this.layoutSectionMoreButton = layoutSectionMoreButton;
    this.textViewSectionDurationLabel = textViewSectionDurationLabel;
    this.textViewSectionTitle = textViewSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPrayersSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemPrayersSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated header itself is returned; when attachToParent is
    // true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_prayers_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPrayersSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception below.
      LinearLayout layoutSectionMoreButton = (LinearLayout) rootView;

      // If the duration label is missing, the break leaves id at this value and the title is never
      // looked up.
      id = R.id.text_view_section_duration_label;
      TextView textViewSectionDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionDurationLabel == null) {
        break missingId;
      }

      id = R.id.text_view_section_title;
      TextView textViewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionTitle == null) {
        break missingId;
      }

      return new ListItemPrayersSectionHeaderBinding((LinearLayout) rootView,
          layoutSectionMoreButton, textViewSectionDurationLabel, textViewSectionTitle);
    }
    // Reached only through a break, with id naming the first text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the list item layout list_item_quick_help_buttons and exposes its root LinearLayout and
 * two required child views as final fields. Callers either inflate the layout through one of the
 * inflate overloads, which both end by calling bind, or pass an already inflated view straight to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * could not find, so a binding object only exists with all its fields set.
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
import is.abide.ui.newimpl.today.views.QuickHelpButtonsView;

public final class ListItemQuickHelpButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickHelpButtonsView quickHelpButtonsView;

  @NonNull
  public final TextView titleTextView;

  private ListItemQuickHelpButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull QuickHelpButtonsView quickHelpButtonsView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.quickHelpButtonsView = quickHelpButtonsView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickHelpButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickHelpButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent only for layout params. Attaching
    // is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_quick_help_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickHelpButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup yields null and the block is left, id
    // still holds the id that was missing. For example, if the buttons view is found but the title
    // is not, the message names title_text_view.
    missingId: {
      id = R.id.quick_help_buttons_view;
      QuickHelpButtonsView quickHelpButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (quickHelpButtonsView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemQuickHelpButtonsBinding((LinearLayout) rootView, quickHelpButtonsView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds list_item_suggested_narrator, whose root view is itself a SuggestedNarrator. No child ids
 * are looked up: bind checks for null, casts the view, and stores that one object as both the root
 * and suggestedNarratorSection. inflate builds the layout, optionally adds it to a parent, and
 * then calls bind.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.SuggestedNarrator;

public final class ListItemSuggestedNarratorBinding implements ViewBinding {
  @NonNull
  private final SuggestedNarrator rootView;

  /**
   * Same object as rootView, exposed under the section name.
   */
  @NonNull
  public final SuggestedNarrator suggestedNarratorSection;

  private ListItemSuggestedNarratorBinding(@NonNull SuggestedNarrator rootView,
      @NonNull SuggestedNarrator suggestedNarratorSection) {
    this.rootView = rootView;
    this.suggestedNarratorSection = suggestedNarratorSection;
  }

  @Override
  @NonNull
  public SuggestedNarrator getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSuggestedNarratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSuggestedNarratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_suggested_narrator, parent, false);
    // Adds the item to parent by hand, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSuggestedNarratorBinding bind(@NonNull View rootView) {
    // Gives a null argument a NullPointerException with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a SuggestedNarrator.
    SuggestedNarrator suggestedNarratorSection = (SuggestedNarrator) rootView;

    return new ListItemSuggestedNarratorBinding((SuggestedNarrator) rootView,
        suggestedNarratorSection);
  }
}

/*
 * Binds the three text views of a simple prayer row (duration, tags and title) under a
 * ConstraintLayout root and exposes them as final fields. Callers use either inflate overload, or
 * call bind on a view that is already inflated. Both paths end in bind, which resolves the
 * children by id and throws if any of them is absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

/**
 * ViewBinding class for the 'list_item_prayer_simple' layout file
 */
public final class ListItemPrayerSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot; because it is typed as ConstraintLayout, bind needs a root of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemPrayerDuration;

  @NonNull
  public final TextView listItemPrayerTags;

  @NonNull
  public final TextView listItemPrayerTitle;

  private ListItemPrayerSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemPrayerDuration, @NonNull TextView listItemPrayerTags,
      @NonNull TextView listItemPrayerTitle) {
    this.rootView = rootView;
    this.listItemPrayerDuration = listItemPrayerDuration;
    this.listItemPrayerTags = listItemPrayerTags;
    this.listItemPrayerTitle = listItemPrayerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPrayerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemPrayerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself; the optional addView below
    // attaches it, and a null parent combined with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.list_item_prayer_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPrayerSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order duration, tags, title. The first null breaks out with id set to
    // that child's id, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.list_item_prayer_duration;
      TextView listItemPrayerDuration = ViewBindings.findChildViewById(rootView, id);
      if (listItemPrayerDuration == null) {
        break missingId;
      }

      id = R.id.list_item_prayer_tags;
      TextView listItemPrayerTags = ViewBindings.findChildViewById(rootView, id);
      if (listItemPrayerTags == null) {
        break missingId;
      }

      id = R.id.list_item_prayer_title;
      TextView listItemPrayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemPrayerTitle == null) {
        break missingId;
      }

      return new ListItemPrayerSimpleBinding((ConstraintLayout) rootView, listItemPrayerDuration,
          listItemPrayerTags, listItemPrayerTitle);
    }
    // The message uses the resource name of the id that failed, for example list_item_prayer_tags
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_today_header layout to typed references. The inflate overloads build the
 * view tree from the layout resource and hand its root to bind. bind resolves twelve child views
 * by id and passes them, with the LinearLayout root, to the private constructor. Callers either
 * inflate a new tree or call bind on an existing root, then read the public fields and getRoot.
 * The constructor is reached only from bind after every lookup has succeeded, so a returned object
 * has all of its views.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

/**
 * Holds one final reference per bound view, each set once in the constructor; because bind checks
 * every lookup first, none of them is null.
 */
public final class ListItemTodayHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotificationEmpty;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TextView listItemDonation;

  @NonNull
  public final ImageView listItemNewMusicIndicator;

  @NonNull
  public final TextView listItemStreaksCount;

  @NonNull
  public final ImageView listItemTodayMusicIcon;

  @NonNull
  public final ImageView listItemTodayStreaks;

  @NonNull
  public final TextView listItemTodayTitleLabel;

  @NonNull
  public final ImageView notificationIndicator;

  @NonNull
  public final ConstraintLayout notificationSection;

  @NonNull
  public final ConstraintLayout searchSection;

  @NonNull
  public final ConstraintLayout streaksSection;

  /**
   * Private, so instances come only from bind; arguments are stored as given with no checks,
   * relying on bind having already rejected nulls.
   */
  private ListItemTodayHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotificationEmpty, @NonNull ImageView ivSearchIcon,
      @NonNull TextView listItemDonation, @NonNull ImageView listItemNewMusicIndicator,
      @NonNull TextView listItemStreaksCount, @NonNull ImageView listItemTodayMusicIcon,
      @NonNull ImageView listItemTodayStreaks, @NonNull TextView listItemTodayTitleLabel,
      @NonNull ImageView notificationIndicator,
      @NonNull ConstraintLayout notificationSection, @NonNull ConstraintLayout searchSection,
      @NonNull ConstraintLayout streaksSection) {
    this.rootView = rootView;
    this.ivNotificationEmpty = ivNotificationEmpty;
    this.ivSearchIcon = ivSearchIcon;
    this.listItemDonation = listItemDonation;
    this.listItemNewMusicIndicator = listItemNewMusicIndicator;
    this.listItemStreaksCount = listItemStreaksCount;
    this.listItemTodayMusicIcon = listItemTodayMusicIcon;
    this.listItemTodayStreaks = listItemTodayStreaks;
    this.listItemTodayTitleLabel = listItemTodayTitleLabel;
    this.notificationIndicator = notificationIndicator;
    this.notificationSection = notificationSection;
    this.searchSection = searchSection;
    this.streaksSection = streaksSection;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTodayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout's root gets no layout parameters
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTodayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout parameters from it, and attach is
    // fixed at false so the inflater returns the layout's own root rather than the parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.list_item_today_header, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTodayHeaderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block, and only the
    // path where all twelve succeed returns from inside it. The lookups run in this order, so when
    // several views are missing, the first one listed is the one reported.
    missingId: {
      id = R.id.iv_notification_empty;
      // The lookup's result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of reaching the missing-view path.
      ImageView ivNotificationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationEmpty == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.list_item_donation;
      TextView listItemDonation = ViewBindings.findChildViewById(rootView, id);
      if (listItemDonation == null) {
        break missingId;
      }

      id = R.id.list_item_new_music_indicator;
      ImageView listItemNewMusicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemNewMusicIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_streaks_count;
      TextView listItemStreaksCount = ViewBindings.findChildViewById(rootView, id);
      if (listItemStreaksCount == null) {
        break missingId;
      }

      id = R.id.list_item_today_music_icon;
      ImageView listItemTodayMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemTodayMusicIcon == null) {
        break missingId;
      }

      id = R.id.list_item_today_streaks;
      ImageView listItemTodayStreaks = ViewBindings.findChildViewById(rootView, id);
      if (listItemTodayStreaks == null) {
        break missingId;
      }

      id = R.id.list_item_today_title_label;
      TextView listItemTodayTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (listItemTodayTitleLabel == null) {
        break missingId;
      }

      id = R.id.notification_indicator;
      ImageView notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.notification_section;
      ConstraintLayout notificationSection = ViewBindings.findChildViewById(rootView, id);
      if (notificationSection == null) {
        break missingId;
      }

      id = R.id.searchSection;
      ConstraintLayout searchSection = ViewBindings.findChildViewById(rootView, id);
      if (searchSection == null) {
        break missingId;
      }

      id = R.id.streaks_section;
      ConstraintLayout streaksSection = ViewBindings.findChildViewById(rootView, id);
      if (streaksSection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups; a root of another class
      // throws ClassCastException at this point.
      return new ListItemTodayHeaderBinding((LinearLayout) rootView, ivNotificationEmpty,
          ivSearchIcon, listItemDonation, listItemNewMusicIndicator, listItemStreaksCount,
          listItemTodayMusicIcon, listItemTodayStreaks, listItemTodayTitleLabel,
          notificationIndicator, notificationSection, searchSection, streaksSection);
    }
    // Example: if list_item_donation is absent, the first two lookups pass and id still holds
    // R.id.list_item_donation. getResourceName turns that into a name of the form
    // package:id/list_item_donation, and the exception reads "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

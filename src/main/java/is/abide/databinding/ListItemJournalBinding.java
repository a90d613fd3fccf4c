/*
 * Holds direct references to the views of the list_item_journal layout so callers can use them
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind; bind can also be called on a view that is already inflated. bind finds each
 * required child by id and throws as soon as one is missing. The root must be a CardView, and that
 * one object fills both the private root field and cvJournalContainer.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemJournalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardDate;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView clickableAction;

  @NonNull
  public final CardView cvJournalContainer;

  @NonNull
  public final LinearLayout journalBox;

  private ListItemJournalBinding(@NonNull CardView rootView, @NonNull TextView cardDate,
      @NonNull TextView cardTitle, @NonNull TextView clickableAction,
      @NonNull CardView cvJournalContainer, @NonNull LinearLayout journalBox) {
    this.rootView = rootView;
    this.cardDate = cardDate;
    this.cardTitle = cardTitle;
    this.clickableAction = clickableAction;
    this.cvJournalContainer = cvJournalContainer;
    this.journalBox = journalBox;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent. The view is
    // then added by hand only on request. attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJournalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before it searches, so a break out of this block leaves id holding
    // the id of the view that was not found.
    missingId: {
      id = R.id.card_date;
      TextView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.clickable_action;
      TextView clickableAction = ViewBindings.findChildViewById(rootView, id);
      if (clickableAction == null) {
        break missingId;
      }

      // The container card is the root itself, not a child. The cast throws ClassCastException if
      // the layout's root is not a CardView.
      CardView cvJournalContainer = (CardView) rootView;

      id = R.id.journal_box;
      LinearLayout journalBox = ViewBindings.findChildViewById(rootView, id);
      if (journalBox == null) {
        break missingId;
      }

      return new ListItemJournalBinding((CardView) rootView, cardDate, cardTitle, clickableAction,
          cvJournalContainer, journalBox);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

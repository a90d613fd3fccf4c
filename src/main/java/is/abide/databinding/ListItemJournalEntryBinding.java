/*
 * Holds direct references to the five child views of the list_item_journal_entry layout, whose
 * root is a ConstraintLayout. The inflate overloads build the tree from that layout and then call
 * bind, which can also wrap an already inflated view. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent. It reports that id by its resource name in a
 * NullPointerException, so a holder is only built once all five views have been found.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemJournalEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dateMonthContainerLayout;

  @NonNull
  public final TextView textViewCreatedAt;

  @NonNull
  public final TextView textViewDateLabel;

  @NonNull
  public final TextView textViewJournalEntrySnippet;

  @NonNull
  public final TextView textViewMonthLabel;

  private ListItemJournalEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dateMonthContainerLayout, @NonNull TextView textViewCreatedAt,
      @NonNull TextView textViewDateLabel, @NonNull TextView textViewJournalEntrySnippet,
      @NonNull TextView textViewMonthLabel) {
    this.rootView = rootView;
    this.dateMonthContainerLayout = dateMonthContainerLayout;
    this.textViewCreatedAt = textViewCreatedAt;
    this.textViewDateLabel = textViewDateLabel;
    this.textViewJournalEntrySnippet = textViewJournalEntrySnippet;
    this.textViewMonthLabel = textViewMonthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJournalEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJournalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the entry's own root, not the parent. addView
    // then attaches it when the caller asks. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_journal_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJournalEntryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // For example, a layout lacking text_view_date_label fails on the third check, with id still
    // set to that value.
    missingId: {
      id = R.id.date_month_container_layout;
      CardView dateMonthContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateMonthContainerLayout == null) {
        break missingId;
      }

      id = R.id.text_view_created_at;
      TextView textViewCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedAt == null) {
        break missingId;
      }

      id = R.id.text_view_date_label;
      TextView textViewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLabel == null) {
        break missingId;
      }

      id = R.id.text_view_journal_entry_snippet;
      TextView textViewJournalEntrySnippet = ViewBindings.findChildViewById(rootView, id);
      if (textViewJournalEntrySnippet == null) {
        break missingId;
      }

      id = R.id.text_view_month_label;
      TextView textViewMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthLabel == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemJournalEntryBinding((ConstraintLayout) rootView, dateMonthContainerLayout,
          textViewCreatedAt, textViewDateLabel, textViewJournalEntrySnippet, textViewMonthLabel);
    }
    // Converts the failing id into its package:type/entry resource name so the exception shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

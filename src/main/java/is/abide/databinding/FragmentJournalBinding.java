/*
 * Wraps the fragment_journal layout, a CardView root holding a title, an action text and a
 * LinearLayout box, and exposes each as a final field. The inflate overloads build the tree and
 * pass it to bind. bind looks up the three children in a fixed order and fails on the first one
 * that is absent, so the private constructor is reached only when all are found.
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

public final class FragmentJournalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView clickableAction;

  /**
   * Holds the same object as the root returned by getRoot, not a separate child, because bind
   * takes it from the root view itself.
   */
  @NonNull
  public final CardView cvJournalContainer;

  @NonNull
  public final LinearLayout journalBox;

  private FragmentJournalBinding(@NonNull CardView rootView, @NonNull TextView cardTitle,
      @NonNull TextView clickableAction, @NonNull CardView cvJournalContainer,
      @NonNull LinearLayout journalBox) {
    this.rootView = rootView;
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
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that a passed parent's layout params still apply. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error below can name it.
    int id;
    missingId: {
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

      // No lookup here because the container is the root, so it can never be reported missing. The
      // cast still fails if the root is not a CardView.
      CardView cvJournalContainer = (CardView) rootView;

      id = R.id.journal_box;
      LinearLayout journalBox = ViewBindings.findChildViewById(rootView, id);
      if (journalBox == null) {
        break missingId;
      }

      return new FragmentJournalBinding((CardView) rootView, cardTitle, clickableAction,
          cvJournalContainer, journalBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps references to the journal list screen: a floating action button, a RecyclerView of entries
 * and a toolbar beneath a ConstraintLayout root. inflate builds the layout and hands it to bind.
 * bind looks up each child by id and throws naming the first absent one; otherwise it passes them
 * to the private constructor, which fills the final fields.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import is.abide.R;

public final class ActivityJournalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabNewJournalEntry;

    @NonNull
    public final RecyclerView recyclerViewJournalEntries;

    @NonNull
    public final Toolbar toolbar;

    private ActivityJournalBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabNewJournalEntry,
            @NonNull RecyclerView recyclerViewJournalEntries, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fabNewJournalEntry = fabNewJournalEntry;
        this.recyclerViewJournalEntries = recyclerViewJournalEntries;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment is done below. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_journal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJournalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break from any lookup skips the constructor and reaches the throw with id still set to
        // that lookup. For example, a missing recycler_view_journal_entries stops the toolbar
        // lookup from running.
        missingId: {
            id = R.id.fab_new_journal_entry;
            FloatingActionButton fabNewJournalEntry = ViewBindings.findChildViewById(rootView, id);
            if (fabNewJournalEntry == null) {
                break missingId;
            }

            id = R.id.recycler_view_journal_entries;
            RecyclerView recyclerViewJournalEntries = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewJournalEntries == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after all three lookups succeed.
            return new ActivityJournalBinding((ConstraintLayout) rootView, fabNewJournalEntry,
                    recyclerViewJournalEntries, toolbar);
        }
        // getResourceName turns the failed id into its resource name, so the exception message
        // names the layout entry instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

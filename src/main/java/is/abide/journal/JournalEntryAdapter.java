/*
 * Shows journal entries from a list owned by the caller as RecyclerView rows, with each entry's
 * text and its creation date in three forms. The adapter never changes the list; getItemCount and
 * onBindViewHolder read it directly, so the owner must notify the adapter after each change.
 * Tapping a row opens JournalEntryActivity with that row's entry href.
 */
package is.abide.journal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import is.abide.R;
import is.abide.api.model.JournalEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class JournalEntryAdapter extends RecyclerView.Adapter<JournalEntryAdapter.ViewHolder> {

    private final Context mContext;
    private final List<JournalEntry> mJournalEntries;

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView mCreatedAtTextView;
        private final TextView mTextView;
        private final TextView dateTextView;
        private final TextView monthTextView;

        /**
         * Set by bind; a recycled holder's click uses the entry it was bound to last.
         */
        private JournalEntry mJournalEntry;
        private Context mContext;


        public ViewHolder(View v, Context context) {
            super(v);
            mContext = context;
            mCreatedAtTextView = (TextView) v.findViewById(R.id.text_view_created_at);
            mTextView = (TextView) v.findViewById(R.id.text_view_journal_entry_snippet);
            dateTextView = (TextView) v.findViewById(R.id.text_view_date_label);
            monthTextView = (TextView) v.findViewById(R.id.text_view_month_label);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Start a new activity to view the tapped journal entry
            Intent intent = new Intent(mContext, JournalEntryActivity.class);
            intent.putExtra("HREF_EXTRA", mJournalEntry.getHref());
            mContext.startActivity(intent);
        }

        public void bind(JournalEntry journalEntry) {
            Date date = new Date(journalEntry.getCreatedAt().getDate().getTime());
            // Formats the creation time three ways in the device's default locale: weekday,
            // abbreviated month and two-digit day for the header, then the two-digit day and the
            // abbreviated month alone.
            SimpleDateFormat headerDateFormatter = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
            SimpleDateFormat headerDateFormatter2 = new SimpleDateFormat("dd", Locale.getDefault());
            SimpleDateFormat headerDateFormatter3 = new SimpleDateFormat("MMM", Locale.getDefault());
            mJournalEntry = journalEntry;
            mCreatedAtTextView.setText(headerDateFormatter.format(date));
            mTextView.setText(journalEntry.getText());
            dateTextView.setText(headerDateFormatter2.format(date));
            monthTextView.setText(headerDateFormatter3.format(date));
        }
    }

    JournalEntryAdapter(Context context, List<JournalEntry> journalEntries) {
        mContext = context;
        mJournalEntries = journalEntries;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_journal_entry, parent, false);
        // Holders get the adapter's context, not the parent's, and use it to start the entry
        // activity.
        return new ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind((mJournalEntries.get(position)));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so the count follows the owner's changes once they are
        // notified.
        return mJournalEntries.size();
    }
}

package is.abide.ui.newimpl.personalhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import is.abide.api.model.HistoryItem;
import is.abide.api.model.HistoryItemModel;
import is.abide.databinding.ListItemHistoryBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The played items of the personal history, newest first as the server pages them: title and play time; a tap
 * reports the item. The history fragment hands it pages of HistoryItemModel (addData); the older history screen
 * hands it its own list of HistoryItem, which it refills in place.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /** Each screen takes the taps on the items it shows. */
    public interface OnHistoryItemSelected {
        default void itemSelected(HistoryItemModel track) {
        }

        default void itemSelected(HistoryItem historyItem) {
        }
    }

    private final OnHistoryItemSelected listener;
    private final List<HistoryItemModel> items = new ArrayList<>();
    /** The older screen's list, read as it stands at each bind; null for the fragment's pages. */
    private final List<HistoryItem> historyItems;

    public HistoryAdapter(OnHistoryItemSelected listener) {
        this.listener = listener;
        this.historyItems = null;
    }

    public HistoryAdapter(Context context, List<HistoryItem> historyItems, OnHistoryItemSelected listener) {
        this.listener = listener;
        this.historyItems = historyItems;
    }

    /** Shows the given list in place of the one shown before. */
    public void addData(List<HistoryItemModel> list) {
        items.clear();
        items.addAll(new LinkedHashSet<>(list));
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemHistoryBinding binding;

        ViewHolder(ListItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (historyItems != null) {
            HistoryItem item = historyItems.get(position);
            holder.binding.textTitle.setText(item.getText());
            String occurredAt = item.getOccurredAt().getValue();
            holder.binding.textTimestamp.setText(occurredAt == null ? "" : PersonalHistoryDates.INSTANCE.label(occurredAt));
            holder.binding.getRoot().setOnClickListener(v -> listener.itemSelected(item));
        } else {
            HistoryItemModel item = items.get(position);
            holder.binding.textTitle.setText(item.getTitle());
            holder.binding.textTimestamp.setText(item.getOccurredAt() == null ? "" : PersonalHistoryDates.INSTANCE.label(item.getOccurredAt()));
            holder.binding.getRoot().setOnClickListener(v -> listener.itemSelected(item));
        }
    }

    @Override
    public int getItemCount() {
        return historyItems != null ? historyItems.size() : items.size();
    }
}

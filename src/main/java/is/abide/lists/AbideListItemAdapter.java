/*
 * Backs FavoritesActivity's RecyclerView of prayers, binding each row's author image, title and
 * tags and showing a check mark on selected rows. Selection is a SparseBooleanArray keyed by
 * adapter position and kept apart from the item list, so swapItems and removeSelectedItems have to
 * keep the two in step. Row clicks and long clicks go to the activity with the row's position, and
 * the info icon opens a PrayerInfoDialogFragment for the row's href. replaceItems, addItem and
 * swapItems send no change notifications, so their callers must notify the adapter.
 */
package is.abide.lists;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import is.abide.R;
import is.abide.api.model.Prayer;
import is.abide.core.AbideServices;
import is.abide.ui.PrayerInfoDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class AbideListItemAdapter extends RecyclerView.Adapter<AbideListItemAdapter.PrayerViewHolder> {
    public static final String TAG = AbideListItemAdapter.class.getSimpleName();
    /**
     * Fetched once when the class is initialised, so AbideServices must be ready before the
     * adapter is first used.
     */
    private static final ImageLoader sImageLoader = AbideServices.get().getImageLoader();

    private final FavoritesActivity mActivity;
    private final List<AbideListItem> mListItems = new ArrayList<>();
    /**
     * Only true values are stored, and deselecting deletes the key, which is why size() equals the
     * number of selected rows.
     */
    private SparseBooleanArray mSelectedItemIndexes = new SparseBooleanArray();

    AbideListItemAdapter(FavoritesActivity activity) {
        mActivity = activity;
    }

    @Override
    public PrayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_prayer_revised, parent, false);
        PrayerViewHolder holder = new PrayerViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    @Override
    public void onBindViewHolder(PrayerViewHolder holder, int position) {
        getItemViewType(position);
        Prayer prayer = mListItems.get(position).getPrayer();

        holder.authorImageView.setImageUrl(prayer.getAuthor().imageUrl, sImageLoader);

        View checkMarkView = holder.checkMarkView;
        boolean isSelected = isSelected(position);
        checkMarkView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // Holders are recycled between positions, so the holder keeps the href of the prayer it
        // currently shows and its info button opens that prayer.
        holder.prayerHref = prayer.getHref();
        holder.tagsTextView.setText(prayer.getTagString());
        holder.titleTextView.setText(prayer.getTitle());
    }

    /**
     * Both flags are read before either is written, so the selection moves with the items. If pos1
     * was selected and pos2 was not, afterwards pos2 is selected and pos1's key is removed.
     */
    void swapItems(int pos1, int pos2) {
        Collections.swap(mListItems, pos1, pos2);
        boolean item1IsSelected = mSelectedItemIndexes.get(pos1);
        boolean item2IsSelected = mSelectedItemIndexes.get(pos2);
        if (item1IsSelected) {
            mSelectedItemIndexes.put(pos2, true);
        } else {
            mSelectedItemIndexes.delete(pos2);
        }
        if (item2IsSelected) {
            mSelectedItemIndexes.put(pos1, true);
        } else {
            mSelectedItemIndexes.delete(pos1);
        }
    }

    void replaceItems(List<AbideListItem> listItems) {
        mListItems.clear();
        mListItems.addAll(listItems);
    }

    void addItem(AbideListItem listItem) {
        mListItems.add(listItem);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it bypass notifications
     * and the selection map.
     */
    List<AbideListItem> getItems() {
        return mListItems;
    }

    boolean isSelected(int position) {
        return mSelectedItemIndexes.get(position, false);
    }

    /**
     * Each selected position is notified before the map is cleared. The rebinds run later, against
     * the empty map, so the check marks disappear.
     */
    void deselectItems() {
        for (int i = 0; i < mSelectedItemIndexes.size(); i++) {
            notifyItemChanged(mSelectedItemIndexes.keyAt(i));
        }
        mSelectedItemIndexes.clear();
    }

    /**
     * The iterator allows removal during the walk. i is a row's old index, used to look up its
     * selection, and i - removed is where that row sits after earlier removals. For five items
     * with 1 and 3 selected, removals are notified at 1 and then at 2. The selection keys, still
     * the old positions, stay in the map.
     */
    void removeSelectedItems() {
        int i = 0;
        int removed = 0;
        Iterator<AbideListItem> iterator = mListItems.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            if (mSelectedItemIndexes.get(i, false)) {
                iterator.remove();
                notifyItemRemoved(i - removed);
                removed++;
            }
            i++;
        }

    }

    /**
     * Unselected items keep their original order, and the list is presized to items minus
     * selected.
     */
    List<AbideListItem> getUnselectedItems() {
        int itemCount = getItemCount();
        int selectedItemCount = getSelectedItemCount();
        List<AbideListItem> unselectedItems = new ArrayList<>(itemCount - selectedItemCount);
        for (int i = 0; i < itemCount; i++) {
            if (!isSelected(i)) {
                unselectedItems.add(mListItems.get(i));
            }
        }
        return unselectedItems;
    }

    int getSelectedItemCount() {
        return mSelectedItemIndexes.size();
    }

    void deselectItemAt(int pos) {
        mSelectedItemIndexes.delete(pos);
        notifyItemChanged(pos);
    }

    void selectItemAt(int pos) {
        mSelectedItemIndexes.put(pos, true);
        notifyItemChanged(pos);
    }

    class PrayerViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
        NetworkImageView authorImageView;
        View checkMarkView;
        public TextView titleTextView;
        TextView tagsTextView;
        public String prayerHref;

        PrayerViewHolder(View view) {
            super(view);
            authorImageView = (NetworkImageView) view.findViewById(R.id.image_view_prayer_author);
            checkMarkView = view.findViewById(R.id.image_view_checkmark);
            titleTextView = (TextView) view.findViewById(R.id.text_view_prayer_title);
            tagsTextView = (TextView) view.findViewById(R.id.text_view_prayer_tags);
            View infoView = view.findViewById(R.id.image_view_prayer_info);
            infoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrayerInfoDialogFragment.newInstance(prayerHref, true).show(mActivity.getSupportFragmentManager(), TAG);
                }
            });
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs while a row is being removed or before a pending layout pass, and
            // such clicks are dropped.
            int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            mActivity.onClick(v, index, mListItems.get(index));
        }

        @Override
        public boolean onLongClick(View v) {
            // Unlike onClick, this passes the position on without checking for NO_POSITION, so the
            // activity can receive -1.
            return mActivity.onLongClick(v, getAdapterPosition());
        }
    }
}

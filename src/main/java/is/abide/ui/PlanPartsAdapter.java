/*
 * Lays out plan parts as a vertical track. Each part is a circle row, parts are separated by
 * dotted-line rows, and a blank-space row sits at the top and at the bottom. Only odd positions
 * hold parts, so n parts give 2n+1 rows. Binding sets each part's title, duration, image and text
 * colour from its state. Clicks are passed on only for unlocked and current parts, with the part
 * href and the public planTitle.
 */
package is.abide.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import is.abide.R;
import is.abide.api.model.PlanPart;

import java.util.List;

public class PlanPartsAdapter extends RecyclerView.Adapter<PlanPartsAdapter.ViewHolder> {

    public static final int ITEM_TYPE_CIRCLE = 2;
    public static final int ITEM_TYPE_DOTTED_LINE = 4;
    public static final int ITEM_TYPE_BLANK_SPACE = 5;

    private final Context mContext;
    private final List<PlanPart> mItems;
    private final ClickListener mListener;
    /**
     * Read by each holder at click time rather than at bind time, so it can be set after the
     * adapter is attached; it may be null.
     */
    public String planTitle;

    public PlanPartsAdapter(Context context, List<PlanPart> items, ClickListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    @Override
    public PlanPartsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type not matched below, including ITEM_TYPE_DOTTED_LINE, falls back to the
        // dotted-line layout.
        int layoutId = R.layout.list_item_part_dotted_line;
        switch (viewType) {
            case ITEM_TYPE_CIRCLE:
                layoutId = R.layout.list_item_part_circle;
                break;
            case ITEM_TYPE_BLANK_SPACE:
                layoutId = R.layout.list_item_part_blank_space;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlanPartsAdapter.ViewHolder holder, int position) {
        // Even positions are the blank and dotted-line rows, which carry no part data.
        if (position % 2 == 0) { // skip position of line and blank space
            return;
        }
        // Maps odd positions to part indexes: 1 to 0, 3 to 1, 5 to 2.
        int positionLabel = (position - 1) / 2;
        PlanPart planPart = mItems.get(positionLabel);
        holder.partUrl = planPart.href;
        holder.titleTextView.setText(planPart.title);
        int imageDrawableId;
        int colorId = R.color.list_item_plan_active_text_color;
        // isEnabled is set in every branch because holders are recycled between positions.
        switch (planPart.getState()) {
            case UNLOCKED:
                imageDrawableId = R.drawable.img_complete_32;
                holder.isEnabled = true;
                break;
            case CURRENT:
                imageDrawableId = R.drawable.img_step_active_32;
                holder.isEnabled = true;
                break;
            // Every other state greys the text and disables clicks.
            default:
                imageDrawableId = R.drawable.img_step_inactive_32;
                colorId = R.color.list_item_plan_inactive_text_color;
                holder.isEnabled = false;
                break;
        }

        holder.durationTextView.setText(mItems.get(positionLabel).getFormattedDuration());
        holder.partImageView.setImageResource(imageDrawableId);
        // colorId is reused to hold the resolved colour value instead of the resource id.
        colorId = ContextCompat.getColor(mContext, colorId);
        holder.titleTextView.setTextColor(colorId);
        holder.durationTextView.setTextColor(colorId);
    }

    @Override
    public int getItemCount() {
        int itemCount = mItems.size();
        // Three parts give 7 rows: blank, circle, line, circle, line, circle, blank. An empty list
        // gives 0 rows, with no blank rows either.
        return itemCount == 0 ? 0 : itemCount * 2 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is 2n, so with 3 parts positions 0 and 6 are blank space.
        if (position == 0 || position == mItems.size() * 2) {
            return ITEM_TYPE_BLANK_SPACE;
        }
        if (position % 2 == 0) {
            return ITEM_TYPE_DOTTED_LINE;
        }
        return ITEM_TYPE_CIRCLE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleTextView;
        private final TextView durationTextView;
        private final ImageView partImageView;
        private String partUrl;
        /**
         * Blank and line rows are never bound, so they keep a null partUrl with isEnabled true,
         * and a tap on them reaches the listener with a null URL.
         */
        private boolean isEnabled = true;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            titleTextView = (TextView) view.findViewById(R.id.text_view_plan_part_title);
            durationTextView = (TextView) view.findViewById(R.id.text_view_plan_part_duration);
            partImageView = (ImageView) view.findViewById(R.id.image_view_plan_item);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null && isEnabled) {
                mListener.onClick(partUrl, planTitle);
            }
        }
    }

    public interface ClickListener {
        void onClick(String partUrl, String planTitle);
    }
}

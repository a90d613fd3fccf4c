/*
 * Shows the account's journal entries in a paged RecyclerView and lets the user create new ones
 * from a button or from the launching intent. onStart and JournalUpdateEvent reload the list from
 * the first page through RefetchCallback, which replaces the shared mJournalEntries list. A
 * settling scroll that passes the position check appends the next page through FetchCallback. Both
 * callbacks share mIsFetching and the mLastFetchedResponse page link, and a refetch swaps in a
 * fresh FetchCallback so that replies to older append requests are dropped.
 */
package is.abide.journal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.ScrollerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;
import is.abide.R;
import is.abide.analytics.Analytics;
import is.abide.api.AbideApiError;
import is.abide.api.BaseCallback;
import is.abide.api.model.JournalEntry;
import is.abide.api.rest.RestCollection;
import is.abide.core.AbideServices;
import is.abide.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class JournalFragment extends Hilt_JournalFragment  {
    private static final String TAG = JournalFragment.class.getSimpleName();

    @SuppressWarnings("WeakerAccess")
    public static final String REQUEST_CODE_EXTRA = "REQUEST_CODE_EXTRA";
    public static final int REQUEST_NEW_ENTRY = 9072;

    /**
     * Held once per instance, but the account and the API are read from it at each call, so the
     * journal URL is looked up again on every fetch.
     */
    private final AbideServices sAbideServices = AbideServices.get();

    /**
     * The adapter receives this same instance, so it is changed in place with clear and addAll,
     * never reassigned, and each change is followed by a notify call.
     */
    private List<JournalEntry> mJournalEntries = new ArrayList<>();
    /**
     * The last page received by either callback; its next link drives paging, and it stays null
     * until the first reply.
     */
    private RestCollection<JournalEntry> mLastFetchedResponse;
    private OnNewJournalEntryListener mNewJournalEntryListener;
    private JournalEntryAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private ScrollerCompat mScroller;
    /**
     * Set before each request and cleared on every current success, error and skipped request, so paging
     * can never stay blocked.
     */
    private boolean mIsFetching = false;

    // Callbacks for appending the next page and for reloading the whole list
    private BaseCallback<JournalEntries> mFetchCallback = new FetchCallback(this);
    /**
     * mFetchCallback is not final because fetchJournalEntries replaces it on each refetch, and an
     * identity check against it marks stale replies.
     */
    private BaseCallback<JournalEntries> mRefetchCallback = new RefetchCallback(this);

    @Override
    public String getScreenName() {
        return "journal_screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal);

        mNewJournalEntryListener = new OnNewJournalEntryListener(this);
        findViewById(R.id.fab_new_journal_entry).setOnClickListener(mNewJournalEntryListener);

        // Used only to predict where scrolling ends: onScrolled and onFling start it, and the
        // settling check reads its final Y.
        mScroller = ScrollerCompat.create(this);

        mAdapter = new JournalEntryAdapter(this, mJournalEntries);
        mLayoutManager = new LinearLayoutManager(this);
        RecyclerView rv = findViewById(R.id.recycler_view_journal_entries);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);
        rv.addOnScrollListener(new OnScrollListener());
        rv.setOnFlingListener(new OnFlingListener());

        // Creates an entry automatically only on first creation, not when the instance is
        // recreated with saved state; a missing extra reads as 0, so only REQUEST_NEW_ENTRY
        // triggers it.
        if (savedInstanceState == null
                && getIntent().getIntExtra(REQUEST_CODE_EXTRA, 0) == REQUEST_NEW_ENTRY) {
            mNewJournalEntryListener.createNewJournalEntry();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, and each start reloads the whole
        // list from the first page.
        EventBus.getDefault().register(this);
        fetchJournalEntries(sAbideServices.getAccount().getJournalEntriesHref(), mRefetchCallback);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Acts as both the button's click handler and the API callback for the creation request, so
     * the server's reply comes back to its onSuccess and onError.
     */
    private class OnNewJournalEntryListener extends BaseCallback<JournalEntry> implements View.OnClickListener {

        public OnNewJournalEntryListener(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void onClick(View view) {
            createNewJournalEntry();
        }

        private void createNewJournalEntry() {
            String url = sAbideServices.getAccount().getJournalEntriesHref();
            // With no journal URL, nothing is sent and no message is shown.
            if (!TextUtils.isEmpty(url)) {
                try {
                    // The entry built from an empty JSON object supplies the change set that is
                    // sent to the journal entries URL.
                    JournalEntry name = (JournalEntry) JournalEntry.getBuilder().buildFromJson(new JSONObject());
                    sAbideServices.getAbideApi().updateJournalEntry(url, name.getChangeSet(),
                            this, TAG);
                } catch (JSONException e) {
                    // If building the entry fails, no request is sent and only a stack trace is
                    // printed.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSuccess(JournalEntry response) {
            // The user logger may be absent, so the creation is recorded only when one exists.
            if (Analytics.getInstance().getUserLogger() != null) {
                Analytics.getInstance().getUserLogger().journalEntryCreated();
            }
            // Opens the new entry by its href, using the same request code that the intent extra
            // path checks.
            Intent intent = new Intent(JournalFragment.this, JournalEntryActivity.class);
            intent.putExtra("HREF_EXTRA", response.getHref());
            JournalFragment.this.startActivityForResult(intent, REQUEST_NEW_ENTRY);
        }

        @Override
        public void onError(AbideApiError error) {
            Toast.makeText(JournalFragment.this, "Could not create journal entry",
                    Toast.LENGTH_LONG).show();
        }
    }

    private class FetchCallback extends BaseCallback<JournalEntries> {
        FetchCallback(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(JournalEntries response) {
            // A refetch replaces mFetchCallback, so a reply to an append that started earlier is
            // ignored. For example, append A is in flight and onStart makes B the current
            // callback; A's reply sees that this != B and returns.
            if (this != mFetchCallback) {
                return;
            }
            mLastFetchedResponse = response;
            // Only the new rows are announced. With 20 entries and a page of 10, start is 20 and
            // rows 20 to 29 are inserted.
            int start = mJournalEntries.size();
            mJournalEntries.addAll(response.getItems());
            mAdapter.notifyItemRangeInserted(start, mJournalEntries.size() - start);
            mIsFetching = false;
        }

        @Override
        public void onError(AbideApiError error) {
            // Stale errors are dropped as well, and mIsFetching is left to the refetch now
            // running.
            if (this != mFetchCallback) {
                return;
            }
            Toast.makeText(JournalFragment.this, "Error loading journal entries",
                    Toast.LENGTH_LONG).show();
            mIsFetching = false;
        }
    }

    private class RefetchCallback extends BaseCallback<JournalEntries> {
        RefetchCallback(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(JournalEntries response) {
            // There is no staleness check here: a full reload always replaces the list and the
            // page link, and the whole adapter is refreshed.
            mLastFetchedResponse = response;
            mJournalEntries.clear();
            mJournalEntries.addAll(response.getItems());
            mAdapter.notifyDataSetChanged();
            mIsFetching = false;
        }

        @Override
        public void onError(AbideApiError error) {
            Toast.makeText(JournalFragment.this, "Error loading journal entries",
                    Toast.LENGTH_LONG).show();
            mIsFetching = false;
        }
    }

    private class OnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Restarts mScroller from 0 with each scroll delta, so its final Y holds the latest
            // movement along y.
            mScroller.startScroll(0, 0, dx, dy);
        }

        @SuppressWarnings("unused")
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                // The final Y of the last scroll or fling started on mScroller, as a float to
                // compare with the view's y.
                float lastY = Integer.valueOf(mScroller.getFinalY()).floatValue();
                float firstItemPosition;
                if (mLayoutManager.getChildCount() < 3) {
                    // With fewer than 3 items laid out the threshold is 0
                    firstItemPosition = 0;
                } else {
                    // Fetch next only if lastY >= firstItem.y
                    firstItemPosition = mLayoutManager.getChildAt(0).getY();
                }
                // hasNext() is checked before getNext(), so mLastFetchedResponse is non-null
                // there. mIsFetching limits paging to one request at a time, and an empty layout
                // never pages.
                if (!mIsFetching && hasNext() && mLayoutManager.getChildCount() > 0
                        && lastY >= firstItemPosition) {
                    fetchJournalEntries(mLastFetchedResponse.getNext().getHref(), mFetchCallback);
                }
            }
        }
    }

    private class OnFlingListener extends RecyclerView.OnFlingListener {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // Unbounded limits let the scroller work out the full fling distance from the velocity
            // alone.
            mScroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
            // Returning false leaves the fling to RecyclerView's own handling; the scroller only
            // predicts where it ends.
            return false;
        }
    }

    private void fetchJournalEntries(String journalEntriesUrl,
                                     BaseCallback<JournalEntries> callback) {
        // Set before the URL check, and cleared again at once if the URL is empty, so paging is
        // not left blocked.
        mIsFetching = true;
        if (!TextUtils.isEmpty(journalEntriesUrl)) {
            // A new full load makes the current append callback stale, so any append reply still
            // in flight is ignored.
            if (callback == mRefetchCallback) {
                mFetchCallback = new FetchCallback(this);
            }
            sAbideServices.getAbideApi().getJournalEntries(journalEntriesUrl, callback, TAG);
        } else {
            mIsFetching = false;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJournalUpdateEvent(JournalUpdateEvent event) {
        // Every update event reloads the list from the first page and discards any appended pages.
        fetchJournalEntries(sAbideServices.getAccount().getJournalEntriesHref(), mRefetchCallback);
    }

    private boolean hasNext() {
        // Returns false until the first reply arrives and after a page that has no next link.
        return mLastFetchedResponse != null && mLastFetchedResponse.hasNext();
    }
}

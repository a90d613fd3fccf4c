/*
 * Shows the account's journal entries in a list that loads page by page, and creates new entries.
 * onStart and each JournalUpdateEvent reload the first page through RefetchCallback, which
 * replaces the list. Scrolling to the end loads the next page's link through FetchCallback, which
 * appends to it. Both callbacks fill the one list the adapter reads, keep the latest page for its
 * next link and clear mIsFetching, which stops scrolling from starting another load while one
 * runs. The floating button, or a launch carrying REQUEST_NEW_ENTRY, sends an empty entry and then
 * opens it in JournalEntryActivity.
 */
package is.abide.journal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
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
public class JournalActivity extends Hilt_JournalActivity {
    private static final String TAG = JournalActivity.class.getSimpleName();
    /**
     * Intent extra key; a value equal to REQUEST_NEW_ENTRY makes onCreate create an entry at once.
     */
    public static final String REQUEST_CODE_EXTRA = "REQUEST_CODE_EXTRA";
    /**
     * Used both as that extra's value and as the request code when the new entry is opened for a
     * result.
     */
    public static final int REQUEST_NEW_ENTRY = 9072;

    private OnNewJournalEntryListener mNewJournalEntryListener;
    private LinearLayoutManager mLayoutManager;
    private List<JournalEntry> mJournalEntries = new ArrayList<>();
    private ScrollerCompat mScroller;
    private JournalEntryAdapter mAdapter;
    private final AbideServices sAbideServices = AbideServices.get();
    /**
     * Latest page from either callback; its next link drives the scroll-triggered load, and it is
     * null until the first page arrives.
     */
    private RestCollection<JournalEntry> mLastFetchedResponse;
    /**
     * True from the start of a request until its callback finishes; checked by the scroll
     * listener.
     */
    private boolean mIsFetching = false;

    /**
     * Replaced by a fresh instance on every reload, so a page callback compares itself with this
     * field to learn whether it is stale.
     */
    private BaseCallback<JournalEntries> mFetchCallback = new FetchCallback(this);
    private BaseCallback<JournalEntries> mRefetchCallback = new RefetchCallback(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal);
        mNewJournalEntryListener = new OnNewJournalEntryListener(this);
        findViewById(R.id.fab_new_journal_entry).setOnClickListener(mNewJournalEntryListener);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mScroller = ScrollerCompat.create(this);
        // The adapter keeps this same list, so the callbacks change it in place and then notify
        // the adapter.
        mAdapter = new JournalEntryAdapter(this, mJournalEntries);
        mLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_journal_entries);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Only on a fresh launch, so recreating the activity, for example after rotation, does not
        // send a second empty entry.
        if (savedInstanceState == null
                && getIntent().getIntExtra(REQUEST_CODE_EXTRA, 0) == REQUEST_NEW_ENTRY) {
            mNewJournalEntryListener.createNewJournalEntry();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                // Loads more when the last visible row reaches the end: with 5 rows shown from
                // position 15 of 20 rows, 5 + 15 >= 20 starts the next page.
                if (!mIsFetching && hasNext() && visibleItemCount + firstVisibleItem >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 when no row is shown.
                    if (firstVisibleItem >= 0) {
                        fetchJournalEntries(mLastFetchedResponse.getNext().getHref(), mFetchCallback);
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered only between onStart and onStop, so update events reach the activity only
        // while it is started, and each start reloads the first page.
        EventBus.getDefault().register(this);
        fetchJournalEntries(sAbideServices.getAccount().getJournalEntriesHref(), mRefetchCallback);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public String getScreenName() {
        return "journal_screen";
    }

    private void fetchJournalEntries(String href, BaseCallback<JournalEntries> callback) {
        // Set before the href check so the scroll listener sees a load in progress at once; the
        // callback clears it, or, for an empty href, the else branch does.
        mIsFetching = true;
        if (!TextUtils.isEmpty(href)) {
            // A reload leaves a next page still on its way with no callback that appends it.
            if (callback == mRefetchCallback) {
                mFetchCallback = new FetchCallback(this);
            }
            sAbideServices
                    .getAbideApi()
                    .getJournalEntries(href, callback, TAG);
        } else {
            // No request is sent for an empty or null href, so nothing else would clear the flag.
            mIsFetching = false;
        }
    }

    /**
     * Delivered on the main thread, so the reload starts on the UI thread like the other fetches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJournalUpdateEvent(JournalUpdateEvent event) {
        fetchJournalEntries(sAbideServices.getAccount().getJournalEntriesHref(), mRefetchCallback);
    }

    private boolean hasNext() {
        return mLastFetchedResponse != null && mLastFetchedResponse.hasNext();
    }


    /**
     * Serves both as the button's click handler and as the callback for the create request, so one
     * object starts the request and handles its reply.
     */
    private class OnNewJournalEntryListener extends BaseCallback<JournalEntry> implements View.OnClickListener {

        OnNewJournalEntryListener(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void onClick(View view) {
            createNewJournalEntry();
        }

        private void createNewJournalEntry() {
            // With no journal entries href on the account, nothing is sent and no message is
            // shown.
            String href = sAbideServices.getAccount().getJournalEntriesHref();
            if (!TextUtils.isEmpty(href)) {
                try {
                    // Builds an entry from an empty JSON object; its change set goes to the
                    // collection href through updateJournalEntry, with this object as callback.
                    JournalEntry entry = JournalEntry.getBuilder()
                            .buildFromJson(new JSONObject());
                    sAbideServices
                            .getAbideApi()
                            .updateJournalEntry(href, entry.getChangeSet(), this, TAG);
                } catch (JSONException e) {
                    // A JSON failure only prints the stack trace; the user sees no message.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSuccess(JournalEntry response) {
            Analytics analytics = Analytics.getInstance();
            // When no user logger is set, the creation is simply not logged.
            if (analytics.getUserLogger() != null) {
                analytics.getUserLogger().journalEntryCreated();
            }

            Intent intent = new Intent(JournalActivity.this, JournalEntryActivity.class);
            // Passes the created entry's href under the same key the adapter uses when a row is
            // tapped.
            intent.putExtra("HREF_EXTRA", response.getHref());
            startActivityForResult(intent, REQUEST_NEW_ENTRY);
        }

        @Override
        public void onError(AbideApiError error) {
            Toast.makeText(JournalActivity.this, "Could not create journal entry", Toast.LENGTH_LONG).show();
        }
    }

    private class FetchCallback extends BaseCallback<JournalEntries> {

        FetchCallback(BaseActivity context) {
            super(context);
        }

        @Override
        public void onSuccess(JournalEntries response) {
            // A reload replaced mFetchCallback after this request went out, so this page belongs
            // to the old list and is dropped; the reload's callback resets mIsFetching.
            if (this != mFetchCallback) {
                return;
            }
            mLastFetchedResponse = response;
            // Appends after the current rows: with 20 rows and a page of 10 items, rows 20 to 29
            // are reported as inserted.
            int positionStart = mJournalEntries.size();
            mJournalEntries.addAll(response.getItems());
            mAdapter.notifyItemRangeInserted(positionStart, mJournalEntries.size() - positionStart);
            mIsFetching = false;
        }

        @Override
        public void onError(AbideApiError error) {
            if (this != mFetchCallback) {
                return;
            }
            Toast.makeText(JournalActivity.this, "Error loading journal entries", Toast.LENGTH_LONG)
                    .show();
            mIsFetching = false;
        }
    }

    private class RefetchCallback extends BaseCallback<JournalEntries> {

        RefetchCallback(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(JournalEntries response) {
            // Clears and refills the list rather than assigning a new one, because the adapter
            // holds this instance; any row may change, hence notifyDataSetChanged.
            mLastFetchedResponse = response;
            mJournalEntries.clear();
            mJournalEntries.addAll(response.getItems());
            mAdapter.notifyDataSetChanged();
            mIsFetching = false;
        }

        @Override
        public void onError(AbideApiError error) {
            // Leaves the current rows and last page as they were; only the flag is reset.
            Toast.makeText(JournalActivity.this, "Error loading journal entries", Toast.LENGTH_LONG)
                    .show();
            mIsFetching = false;
        }
    }
}

/*
 * onCreate binds the RecyclerView to a list that is shared and filled in place, and subscribes to
 * the view model's playerIntent. onStart fetches history through the static API with TAG attached,
 * and onStop cancels anything carrying that tag. Only a successful response sets the loaded flag,
 * so a failed or cancelled load is requested again on the next start. A tap shows the spinner and
 * asks the view model for an intent, which the observer then launches.
 */
package is.abide.ui.newimpl.personalhistory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import is.abide.R;
import is.abide.api.AbideApi;
import is.abide.api.AbideApiError;
import is.abide.api.BaseCallback;
import is.abide.api.model.Account;
import is.abide.api.model.HistoryItem;
import is.abide.core.AbideServices;
import is.abide.ui.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the account's history and opens the player for a tapped item. The list is requested in
 * onStart until it has loaded.
 */
public class HistoryActivity extends Hilt_HistoryActivity implements HistoryAdapter.OnHistoryItemSelected {

    /**
     * Serves as both the log tag and the request tag, which lets onStop cancel exactly the
     * requests that loadHistory sends.
     */
    private static final String TAG = "HistoryActivity";

    private RecyclerView mHistoryRecyclerView;
    /**
     * The adapter receives this same list instance, so it is cleared and refilled rather than
     * reassigned.
     */
    private final List<HistoryItem> mHistoryItems = new ArrayList<>();
    private ProgressBar mPbLoading;
    /**
     * Becomes true only in onSuccess. After an error, or a load that never finishes, it stays
     * false and onStart tries again.
     */
    private boolean mHistoryLoaded;

    private RecyclerView.Adapter mHistoryAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Resolved once, when the class is initialised, and shared by every instance of this activity.
     */
    private static final AbideApi sAbideApi = AbideServices.get().getAbideApi();

    private HistoryViewModel mHistoryViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        mHistoryViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        mHistoryRecyclerView = findViewById(R.id.recycler_view_history);
        mPbLoading = findViewById(R.id.pb_loading);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mHistoryRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // specify an adapter
        mHistoryAdapter = new HistoryAdapter(this, mHistoryItems, this);
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);

        // Hides the spinner that itemSelected showed, then starts the player activity with the
        // emitted intent.
        mHistoryViewModel.playerIntent.observe(this, (Intent intent) -> {
            mPbLoading.setVisibility(View.GONE);
            startActivity(intent);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mHistoryLoaded) {
            loadHistory();
        }
    }

    private void loadHistory() {
        Account account = AbideServices.get().getAccount();
        // The account's activity URL picks the endpoint, and TAG ties this request to onStop's
        // cancellation.
        sAbideApi.getAccountActivities(account.getActivityUrl(), new BaseCallback<HistoryItem[]>(this) {
            @Override
            public void onSuccess(HistoryItem[] historyItems) {
                mPbLoading.setVisibility(View.GONE);
                mHistoryLoaded = true;
                // Clearing first makes a reload replace the old rows instead of appending
                // duplicates.
                mHistoryItems.clear();
                mHistoryItems.addAll(Arrays.asList(historyItems));
                // A whole-list refresh is used because the list was replaced wholesale, in place.
                mHistoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(AbideApiError error) {
                Log.e(TAG, error.getMessage());
                error.printStackTrace();
                // The list keeps whatever it showed before, and mHistoryLoaded is left unchanged.
                mPbLoading.setVisibility(View.GONE);
            }
        }, TAG);
    }

    @Override
    public void onStop() {
        // Runs before super.onStop so that pending history requests are dropped as the screen
        // stops.
        sAbideApi.cancelRequestsByTag(TAG);
        super.onStop();
    }

    @Override
    public void itemSelected(HistoryItem historyItem) {
        mHistoryViewModel.getPlayerIntent(historyItem.getUrl());
        // The spinner stays visible until the playerIntent observer runs.
        mPbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public String getScreenName() {
        return "history_screen";
    }
}

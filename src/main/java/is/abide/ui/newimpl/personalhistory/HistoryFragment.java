/*
 * Shows the current account's listening history as a paged vertical list and opens the player when
 * an entry is tapped. onViewCreated wires the views and observes the view model's history data,
 * then fetches the first page from the account's activity URL. Each arriving page stores its next
 * link and passes the view model's prepared list to the adapter. A scroll listener asks for the
 * next page when the list rests at its bottom and a link remains. onStop cancels API requests
 * filed under this class's simple name.
 */
package is.abide.ui.newimpl.personalhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import is.abide.R;
import is.abide.api.AbideApi;
import is.abide.api.model.Account;
import is.abide.api.model.HistoryItemModel;
import is.abide.core.AbideServices;
import is.abide.player.ui.UiPlayerViewModel;
import is.abide.ui.DividerItemDecoration;
import is.abide.ui.newimpl.home.HomeActivity;

import java.util.Collections;

public class HistoryFragment extends Hilt_HistoryFragment implements HistoryAdapter.OnHistoryItemSelected {

    /**
     * Used in onStop as the tag whose pending API requests are cancelled.
     */
    private static final String TAG = HistoryFragment.class.getSimpleName();
    /**
     * Resolved once when the class is initialized, so AbideServices must be usable before
     * HistoryFragment is first touched.
     */
    private static final AbideApi sAbideApi = AbideServices.get().getAbideApi();

    /**
     * Passed to addPlayerFragment as the entry label when a history item opens the player.
     */
    private static final String ENTER_FROM = "Personal History";
    private View mviewSpacer;
    private HistoryViewModel mHistoryViewModel;
    private RecyclerView mHistoryRecyclerView;
    private Toolbar toolbar;
    private RecyclerView.Adapter mHistoryAdapter;
    private ProgressBar mPbLoading;
    /**
     * Href of the next page; an empty string means no further page, and the scroll listener then
     * skips fetching.
     */
    private String nextPage = "";
    private UiPlayerViewModel uiPlayerViewModel;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHistoryViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        // Obtained from the activity rather than the fragment, so the same instance is shared with
        // anything else in that activity that asks for it.
        uiPlayerViewModel = new ViewModelProvider(requireActivity()).get(UiPlayerViewModel.class);
        uiPlayerViewModel.reduceMiPlayerPadding();

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        mHistoryRecyclerView = view.findViewById(R.id.recycler_view_history);
        mviewSpacer = view.findViewById(R.id.v_spacer);
        mPbLoading = view.findViewById(R.id.pb_loading);

        mHistoryRecyclerView.setHasFixedSize(true);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        mHistoryAdapter = new HistoryAdapter(HistoryFragment.this);
        Account account = AbideServices.get().getAccount();
        mHistoryViewModel.getHistoryActivityData().observe(getViewLifecycleOwner(), historyModel -> {
            if (historyModel != null) {
                // When the last page arrives with no next link, nextPage becomes empty, so
                // reaching the bottom afterwards triggers no request.
                if (historyModel.getNext() != null) {
                    nextPage = historyModel.getNext().getHref();
                } else {
                    nextPage = "";
                }
                mPbLoading.setVisibility(View.GONE);  // Hide the progress bar
                // The adapter receives the view model's list after prepareList has run, not the
                // raw page items.
                mHistoryViewModel.prepareList(historyModel.getItems());
                ((HistoryAdapter) mHistoryAdapter).addData(mHistoryViewModel.getHistoryList());
            }
        });

        mHistoryViewModel.prepareList(Collections.emptyList());
        mHistoryViewModel.fetchPagedHistory(account.getActivityUrl());

        // Each emitted intent starts an activity; because observation is tied to the view
        // lifecycle, delivery stops once the view is destroyed.
        mHistoryViewModel.getPlayerIntent().observe(getViewLifecycleOwner(), this::startActivity);
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);
        mHistoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Check if we've reached the end of the list
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (nextPage != null && !nextPage.isEmpty())
                        // Load the next page if there is one
                        mHistoryViewModel.fetchPagedHistory(nextPage);

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onStop() {
        sAbideApi.cancelRequestsByTag(TAG);
        super.onStop();
    }

    @Override
    public void itemSelected(HistoryItemModel track) {
        ((HomeActivity) requireActivity()).addPlayerFragment(track.getHref(), false, ENTER_FROM);
        // The spacer is only ever made visible in this class and is never hidden again here.
        mviewSpacer.setVisibility(View.VISIBLE);
    }
}

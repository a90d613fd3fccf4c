/*
 * Shows the account's favorites in a list, opens a tapped prayer in the player, and lets a long
 * press start a selection mode in which rows can be removed or dragged into a new order. onStart
 * reads the favorites href from the account and fetches the list. If the launching intent carries
 * a prayer href, FetchAndAddCallback loads the list, scrolls to its end and then calls
 * insertListItem to append the prayer and post the change. Otherwise RefetchCallback only refills
 * the adapter. mLastFetchedResponse holds the latest server list; when selection mode ends,
 * onDestroyActionMode compares it with the adapter's items and posts the edited list only if they
 * differ.
 */
package is.abide.lists;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import is.abide.R;
import is.abide.api.AbideApiError;
import is.abide.api.BaseCallback;
import is.abide.api.model.Prayer;
import is.abide.core.AbideServices;
import is.abide.player.PlayerActivity;
import is.abide.ui.BaseActivity;
import is.abide.ui.DividerItemDecoration;
import is.abide.utils.AmplitudeLogger;

import java.util.List;

/**
 * Acts as its own action-mode callback and as the adapter's click listener, so taps and long
 * presses on rows arrive in onClick and onLongClick below.
 */
public class FavoritesActivity extends BaseActivity implements ActionMode.Callback, OnListItemClickListener {

  private static final String TAG = "FavoritesActivity";

  /**
   * Obtained once when the activity object is built; supplies both the account's favorites href
   * and the API client used for fetches and updates.
   */
  private final AbideServices mAbideServices = AbideServices.get();

  /**
   * Minimum gap in milliseconds between accepted taps. For example, with the last accepted tap at
   * 1000 ms, a tap at 1250 ms (gap 250) is ignored and one at 1310 ms (gap 310) is handled.
   */
  private static final long CLICK_TIME_INTERVAL = 300;
  /**
   * Starts at construction time, so a tap within 300 ms of the activity being created is also
   * dropped.
   */
  private long lastClickTime = System.currentTimeMillis();

  private RecyclerView mRecyclerView;
  private LinearLayoutManager mLayoutManager;
  /**
   * Non-null only while selection mode is showing; isInActionMode, tap handling and drag enabling
   * all test this field.
   */
  private ActionMode mActionMode;

  private AbideListItemAdapter mAdapter;
  /**
   * Latest list returned by the server, set by every successful fetch or insert; stays null until
   * one succeeds.
   */
  private AbideList mLastFetchedResponse;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favorites);

    mAdapter = new AbideListItemAdapter(this);
    mLayoutManager = new LinearLayoutManager(this);

    mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_favorites);
    // Declares that adapter changes never resize the RecyclerView itself, so item inserts and
    // moves do not force a layout of the whole view.
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

    // Drives drag-to-reorder; ItemTouchHelperCallback decides when dragging is allowed and in
    // which directions.
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback());
    itemTouchHelper.attachToRecyclerView(mRecyclerView);
  }

  /**
   * Runs on every start, so coming back to this screen always refetches from the server.
   */
  @Override
  protected void onStart() {
    super.onStart();
    Intent intent = getIntent();
    String normalizedHref = mAbideServices.getAccount().getFavoritesHref();

    if (intent.hasExtra(Prayer.PRAYER_HREF_EXTRA)) {
      // If we added a new prayer and then clicked on "Favorites", refetch GET and add the prayer to the end
      String prayerHref = intent.getStringExtra(Prayer.PRAYER_HREF_EXTRA);
      // The extra stays on the intent until insertListItem's update succeeds, so a restart before
      // then takes this branch again.
      fetchFavorites(normalizedHref, new FetchAndAddCallback(this, normalizedHref, prayerHref));
    } else {
      // Otherwise, just fetch and refresh
      fetchFavorites(normalizedHref, new RefetchCallback(this));
    }
  }

  private void fetchFavorites(String normalizedHref, BaseCallback<AbideList> callback) {
    // With a null or empty href no request is made and the list keeps its current contents.
    if (!TextUtils.isEmpty(normalizedHref)) {
      mAbideServices.getAbideApi().getFavorites(normalizedHref, callback, TAG);
    }
  }

  @Override
  public void onClick(View view, int position, AbideListItem abideItem) {
    long clickTime = System.currentTimeMillis();
    if ((clickTime - lastClickTime) < CLICK_TIME_INTERVAL) {
      return;
    }
    lastClickTime = clickTime;

    // In selection mode a tap changes that row's selection instead of opening the player.
    if (isInActionMode()) {
      toggleSelection(position);
    } else {
      // Opens the player on the tapped prayer's href, tagged with the favorites-cell event
      // location.
      startActivity(PlayerActivity.getIntent(this, 0, abideItem.getPrayer().getHref(), false, "", "", AmplitudeLogger.EventLocation.FAVORITES_SCREEN_CELL, false));
    }
  }

  /**
   * Starts selection mode if it isn't already showing, then toggles the pressed row; returning
   * true consumes the long press.
   */
  @Override
  public boolean onLongClick(View view, int position) {
    if (!isInActionMode()) {
      mActionMode = startSupportActionMode(this);
    }
    toggleSelection(position);
    return true;
  }

  private boolean isInActionMode() {
    return mActionMode != null;
  }

  /**
   * Appends the new prayer to the fetched list and posts that list's change set. On success the
   * server's last item is taken as the new entry and appended to the adapter; for example, a
   * response of 5 items adds the item at index 4, and an adapter going from 4 to 5 rows is
   * notified of an insert at position 4.
   */
  private void insertListItem(AbideList fetchedResponse, String prayerHref, String normalizedHref) {
    fetchedResponse.addItem(AbideListItem.newPrayerInstance(prayerHref));
    mAbideServices.getAbideApi().updateFavorites(
      normalizedHref,
      fetchedResponse.getChangeSet(),
      new BaseCallback<AbideList>(this) {
        @Override
        public void onSuccess(AbideList baseResponse) {
          mLastFetchedResponse = baseResponse;
          if (baseResponse.size() > 0) {
            AbideListItem freshlyAddedItem = baseResponse.getItem(baseResponse.size() - 1);
            mAdapter.addItem(freshlyAddedItem);
          }
          int adapterSize = mAdapter.getItemCount();
          mAdapter.notifyItemInserted(adapterSize - 1);
          // Clears the extra so the next onStart only refetches rather than appending the same
          // prayer again.
          getIntent().removeExtra(Prayer.PRAYER_HREF_EXTRA);
        }

        @Override
        public void onError(AbideApiError apiError) {
          Toast.makeText(FavoritesActivity.this, "Error loading post-add favorites", Toast.LENGTH_LONG).show();
        }
      },
      TAG
    );
  }

  /**
   * Returning false tells the framework the menu was not changed; toggleSelection's invalidate
   * call leads here.
   */
  @Override
  public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
    return false;
  }

  @Override
  public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
    // Also assigned from startSupportActionMode's return value in onLongClick; setting it here
    // makes it non-null as soon as the mode is created.
    mActionMode = actionMode;
    actionMode.getMenuInflater().inflate(R.menu.menu_favorites_context, menu);
    return true;
  }

  @Override
  public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.action_remove:
        // Removes the rows from the adapter only; finishing the mode next calls
        // onDestroyActionMode, which sends the shortened list to the server.
        mAdapter.removeSelectedItems();
        actionMode.finish();
        return true;
      default:
        return false;
    }
  }

  /**
   * Runs however selection mode ends: remove action, back, or the last row deselected. Only a list
   * that differs from the server's, through removals or drag reorders, is posted. Selection is
   * cleared and mActionMode reset whether or not an update is sent.
   */
  @Override
  public void onDestroyActionMode(ActionMode actionMode) {
    List<AbideListItem> updatedFavorites = mAdapter.getItems();
    if (!mLastFetchedResponse.getItems().equals(updatedFavorites)) {
      String normalizedFavoritesHref = mAbideServices.getAccount().getFavoritesHref();
      // Puts the adapter's current order and contents into the fetched list before its change set
      // is requested for the update.
      mLastFetchedResponse.setItems(updatedFavorites);
      mAbideServices.getAbideApi().updateFavorites(
        normalizedFavoritesHref,
        mLastFetchedResponse.getChangeSet(),
        new BaseCallback<AbideList>(this) {
          @Override
          public void onSuccess(AbideList data) {
            Toast.makeText(FavoritesActivity.this, R.string.updated_favorites_success, Toast.LENGTH_LONG).show();
          }

          @Override
          public void onError(AbideApiError apiError) {
            Toast.makeText(FavoritesActivity.this, R.string.updated_favorites_error, Toast.LENGTH_LONG).show();
          }
        },
        TAG
      );
    }
    mAdapter.deselectItems();
    mActionMode = null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case android.R.id.home:
        // The toolbar's up button behaves like back; every other menu item is reported as
        // unhandled.
        onBackPressed();
        return true;
    }
    return false;
  }

  /**
   * Flips the row's selection, then either ends selection mode or shows the selected count as its
   * title. For example, with 2 rows selected, deselecting one sets the title to "1"; deselecting
   * the last one gives 0 and finishes the mode. Callers reach it only after selection mode has
   * started, since mActionMode is dereferenced.
   */
  private void toggleSelection(int position) {
    if (mAdapter.isSelected(position)) {
      mAdapter.deselectItemAt(position);
    } else {
      mAdapter.selectItemAt(position);
    }

    int numSelectedItems = mAdapter.getSelectedItemCount();
    if (numSelectedItems == 0) {
      mActionMode.finish();
    } else {
      mActionMode.setTitle(String.valueOf(numSelectedItems));
      mActionMode.invalidate();
    }
  }

  @Override
  public String getScreenName() {
    return "favorites_screen";
  }

  /**
   * Fetch callback for the case where a new prayer must be appended; keeps the two hrefs that
   * insertListItem needs once the list has loaded.
   */
  private class FetchAndAddCallback extends BaseCallback<AbideList> {
    private final String mFavoritesHref;
    private final String mNewPrayerHref;

    FetchAndAddCallback(BaseActivity activity, String favoritesHref, String newPrayerHref) {
      super(activity);
      mFavoritesHref = favoritesHref;
      mNewPrayerHref = newPrayerHref;
    }

    @Override
    public void onSuccess(final AbideList baseResponse) {
      mLastFetchedResponse = baseResponse;
      mAdapter.replaceItems(baseResponse.getItems());
      mAdapter.notifyDataSetChanged();

      int adapterSize = mAdapter.getItemCount();
      // Positions run from 0 to size - 1, so with any row present this branch scrolls to the end
      // before inserting; an empty list inserts at once.
      if (adapterSize > 0 && mLayoutManager.findLastCompletelyVisibleItemPosition() < adapterSize) {
        // We have to wait for the list to scroll down before inserting the new item
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Unregisters itself on the first scroll-state change so that the insert runs only
            // once.
            mRecyclerView.removeOnScrollListener(this);
            insertListItem(baseResponse, mNewPrayerHref, mFavoritesHref);
          }
        });
        mRecyclerView.smoothScrollToPosition(adapterSize);
      } else {
        insertListItem(baseResponse, mNewPrayerHref, mFavoritesHref);
      }
    }

    @Override
    public void onError(AbideApiError apiError) {
      Toast.makeText(FavoritesActivity.this, "Error loading favorites", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Plain fetch callback: replaces the adapter contents with the server list and records that list
   * for the comparison in onDestroyActionMode.
   */
  private class RefetchCallback extends BaseCallback<AbideList> {

    RefetchCallback(BaseActivity activity) {
      super(activity);
    }

    @Override
    public void onSuccess(AbideList baseResponse) {
      mLastFetchedResponse = baseResponse;
      mAdapter.replaceItems(baseResponse.getItems());
      mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(AbideApiError apiError) {
      Toast.makeText(FavoritesActivity.this, "Error loading favorites", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Allows long-press dragging only in selection mode, only up or down, and never swiping.
   */
  private class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public boolean isLongPressDragEnabled() {
      return isInActionMode();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Only drag flags are set and the swipe flags are zero, so swipes are not enabled for any
      // row.
      return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.DOWN | ItemTouchHelper.UP);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder dest) {
      // Swaps the two rows in the adapter's data and animates the move; the new order reaches the
      // server only when selection mode ends.
      mAdapter.swapItems(source.getAdapterPosition(), dest.getAdapterPosition());
      mAdapter.notifyItemMoved(source.getAdapterPosition(), dest.getAdapterPosition());
      return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      // no-op
    }
  }
}

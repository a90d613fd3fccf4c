/*
 * Shows the list in a ComposeView whose composition ends when the fragment's view lifecycle is
 * destroyed. Three values are read from the view model's uiState: the title, the user's premium
 * flag and the paged items. Each item's featuredAt text is parsed into a month and day label.
 * Whether an item is locked comes from combining the item's premium flag with the user's. Back,
 * subscribe and play all go through the host, which must be a HomeActivity.
 */
package `is`.abide.ui.newimpl.devotional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.newimpl.home.HomeActivity
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The devotionals of a Today section, newest first with their dates; a tap plays one, or opens the
 * paywall when it is premium and the user is not.
 */
@AndroidEntryPoint
class DevotionalSeeAllFragment : Hilt_DevotionalSeeAllFragment() {

    /**
     * Created through the factory that the Hilt_ base class returns from
     * getDefaultViewModelProviderFactory, and scoped to this fragment.
     */
    private val viewModel: DevotionalSeeAllViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val home = requireActivity() as HomeActivity
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // window, so a destroyed view releases its composition while the fragment itself
            // stays.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val title by viewModel.uiState.screenTile.collectAsState()
                val premium by viewModel.uiState.isUserPremium.collectAsState()
                // Collects the shared PagingData; reading items near the end of what has loaded
                // asks the pager for more pages.
                val items = viewModel.uiState.items.collectAsLazyPagingItems()
                Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.bg_screens))) {
                    Row(modifier = Modifier.clickable { home.onBackPressed() }.padding(16.dp)) {
                        DevotionalSeeAllBackIcon()
                        Text(title, modifier = Modifier.padding(start = 16.dp))
                    }
                    LazyColumn {
                        // Indexing the paging items both returns an item and triggers loading
                        // around it; a null there is a placeholder, and that slot draws nothing.
                        items(items.itemCount) { index ->
                            val item = items[index] ?: return@items
                            // take(10) keeps the leading yyyy-MM-dd part of an ISO timestamp for
                            // LocalDate.parse. A missing, short or malformed value gives a null
                            // date, and the month and day labels then become empty strings.
                            val date = item.featuredAt?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                            // An item is locked only when it is premium and the user is not;
                            // premium users never see a lock.
                            val locked = item.premium && !premium
                            // The month shows as the short name in the device locale, and the day
                            // as a number without padding. The overlay colour is the same fixed
                            // "#FF0872B9" string for every row.
                            DevotionalItemByDate(
                                item.title.orEmpty(), item.scripture.orEmpty(), item.coverImageUrl,
                                date?.month?.getDisplayName(TextStyle.SHORT, Locale.getDefault()).orEmpty(),
                                date?.dayOfMonth?.toString().orEmpty(), "#FF0872B9", locked
                            ) {
                                // A locked tap opens the subscribe screen, and an unlocked one
                                // opens the player on the item's href. Both pass
                                // "devotional_see_all" as their source label.
                                if (locked) home.openSubscribeActivity("devotional_see_all")
                                else home.addPlayerFragment(item.href, false, "devotional_see_all")
                            }
                        }
                    }
                }
            }
        }
    }
}

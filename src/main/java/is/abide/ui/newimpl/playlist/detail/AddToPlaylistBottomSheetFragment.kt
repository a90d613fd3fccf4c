/*
 * Searches tracks as the query changes and lets the user tick results, writing the picks into the
 * repository of a DetailplayListViewModel shared with the parent fragment. The query and current
 * results live only in the composition. Ticked ids live in the repository's itemsToAdd list and
 * are published through selectedItemsFlow, which the checkboxes read back. Done calls onDoneAdding
 * on the view model's uiState before dismissing.
 */
package `is`.abide.ui.newimpl.playlist.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.search.SearchItem
import `is`.abide.ui.composable.AbideOutlineInputText
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject

/**
 * The add-tracks step of a playlist: search tracks, tick the ones to add (the playlist's own come
 * ticked), then Done sends them and closes. The detail screen's view model holds the picks.
 */
@AndroidEntryPoint
class AddToPlaylistBottomSheetFragment : Hilt_AddToPlaylistBottomSheetFragment() {
    /**
     * Scoped to the parent fragment, so this sheet and its parent use the same view model instance
     * and the same picks.
     */
    private val viewModel: DetailplayListViewModel by viewModels({ requireParentFragment() })

    /**
     * Set by the members injector on attach; if it stays null, every search yields no results.
     */
    @JvmField
    @Inject
    var api: Endpoints? = null

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val repository = viewModel.repository
                    // remember, not rememberSaveable: the query and results are lost when the view
                    // is recreated.
                    var query by remember { mutableStateOf("") }
                    var results by remember { mutableStateOf(emptyList<SearchItem>()) }
                    // Collected as Compose state, so each new list written to the flow recomposes
                    // the checkboxes.
                    val picked by repository.selectedItemsFlow.collectAsState()
                    // Keyed on query: each change cancels the running search and starts another,
                    // so only the latest query's results land.
                    LaunchedEffect(query) {
                        // A blank query clears the results without a call; a failed call, a null
                        // api or a missing body each give an empty list, and items with isPlan set
                        // are dropped in every case.
                        results = if (query.isBlank()) emptyList()
                        else runCatching { api?.advanceSearch(query, 50)?.body()?.items.orEmpty() }.getOrDefault(emptyList())
                            .filter { !it.isPlan }
                    }
                    Column(modifier = Modifier.padding(16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            AbideOutlineInputText(value = query, onValueChange = { query = it }, singleLine = true, modifier = Modifier.weight(1f))
                            TextButton(onClick = {
                                viewModel.uiState.onDoneAdding()
                                dismiss()
                            }) { Text(getString(R.string.next_dialog_done)) }
                        }
                        LazyColumn {
                            // Keys are item ids, which LazyColumn requires to be unique within the
                            // list.
                            items(results, key = { it.id }) { item ->
                                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                    // Ticking adds the id and unticking removes one occurrence,
                                    // then a distinct copy is written to the flow; a new list
                                    // value is what makes collectAsState recompose.
                                    Checkbox(checked = item.id in picked, onCheckedChange = { on ->
                                        if (on) repository.itemsToAdd.add(item.id) else repository.itemsToAdd.remove(item.id)
                                        repository.selectedItemsFlow.value = repository.itemsToAdd.distinct()
                                    })
                                    Text(item.title)
                                }
                            }
                        }
                    }
                }
            }
        }
}

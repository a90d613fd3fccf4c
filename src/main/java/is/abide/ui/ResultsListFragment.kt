package `is`.abide.ui

import android.widget.ArrayAdapter
import androidx.fragment.app.ListFragment
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.api.model.Prayer

/**
 * The legacy search results list: the titles of the prayers a search returned.
 */
@AndroidEntryPoint
class ResultsListFragment : Hilt_ResultsListFragment() {

    fun addPrayersToAdapter(prayers: Array<Prayer>) {
        listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, prayers.map { it.title })
    }
}

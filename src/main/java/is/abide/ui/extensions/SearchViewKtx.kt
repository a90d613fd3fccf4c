/*
 * Reduces the query listener to submit only, passing "" for a null query; returning false leaves
 * SearchView's default handling in place.
 */
package `is`.abide.ui.extensions

import androidx.appcompat.widget.SearchView

fun SearchView.setOnQuerySubmitListener(listener: (String) -> Unit) = setOnQueryTextListener(object : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        listener.invoke(query ?: "")

        return false
    }

    override fun onQueryTextChange(newText: String?) = false
})

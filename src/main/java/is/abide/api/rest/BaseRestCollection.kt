package `is`.abide.api.rest

import `is`.abide.repository.api.model.Href
import org.json.JSONObject

/**
 * Reads href and next.href from the response; subclasses load the items they build.
 */
abstract class BaseRestCollection<T>(response: JSONObject) : RestCollection<T> {
    override val href: String = response.optString("href")
    override val next: Href? = response.optJSONObject("next")?.optString("href")?.takeIf { it.isNotEmpty() }?.let { Href(it) }
    override val items: MutableList<T> = ArrayList()

    override fun hasNext(): Boolean = next != null

    protected fun loadItems(newItems: Array<T>) {
        items.addAll(newItems)
    }
}

package `is`.abide.api.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * A page of prayers together with the link to the next page.
 */
class PagedResponse {
    var prayers = ArrayList<Prayer>(50)
    var nextHref = ""

    private class PagedResponseBuilder : AbstractBuilder<PagedResponse>() {
        override fun createArray(arraySize: Int): Array<PagedResponse?> {
            return arrayOfNulls(arraySize)
        }

        override fun buildFromJson(json: JSONObject): PagedResponse {
            val pagedResponse = PagedResponse()

            // A missing "items" array is read as empty, so prayers ends up empty rather than
            // failing.
            val jsonArray = json.optJSONArray("items")
            val arr = jsonArray ?: JSONArray()

            val prayers = Prayer.getBuilder().buildArrayFromJson(arr)
            pagedResponse.prayers.clear()
            pagedResponse.prayers.addAll(prayers)

            val nextJson = json.optJSONObject("next")
            // Without a "next" object nextHref stays empty, which marks the last page.
            pagedResponse.nextHref = nextJson?.optString("href") ?: ""

            return pagedResponse
        }
    }

    companion object {
        private val BUILDER = PagedResponseBuilder()

        fun getBuilder(): Builder<PagedResponse> {
            return BUILDER
        }
    }
}

/** The page's prayers, for the callers that ask for them as a getter (the older topic screen). */
fun PagedResponse.getPrayers(): ArrayList<Prayer> = prayers

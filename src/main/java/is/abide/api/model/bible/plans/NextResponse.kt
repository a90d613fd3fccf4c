/*
 * Wraps a single href string that Gson reads from JSON.
 */
package `is`.abide.api.model.bible.plans

import com.google.gson.annotations.SerializedName

data class NextResponse(
    @SerializedName("href") val href: String? = null,
)

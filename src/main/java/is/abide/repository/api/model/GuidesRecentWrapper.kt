/*
 * Wraps a list of GuideRecent entries, which may include nulls, with a size.
 */
package `is`.abide.repository.api.model

data class GuidesRecentWrapper(
    val size: Int? = null,
    val items: List<GuideRecent?>? = null
)

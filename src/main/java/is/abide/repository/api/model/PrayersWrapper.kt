/*
 * Wraps a list of Prayer items. The list is null when absent, not empty.
 */
package `is`.abide.repository.api.model

data class PrayersWrapper(
    val items: List<Prayer>? = null,
) {
}

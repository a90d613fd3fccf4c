/*
 * Holds one prayer entry. Every field is nullable and defaults to null, so any value the source
 * omits stays null instead of failing construction.
 */
package `is`.abide.repository.api.model

data class Prayer(
    val title: String? = null,
    val href: String? = null,
    val tags: List<String>? = null,
    val id: String? = null,
    val audioLength: Int? = null,
    val hasAlternates: Boolean? = null,
    val scripture: String? = null,
    val images: Images? = null,
    val coverImageUrl: String? = null,
    val premium: Boolean? = null,
    val kind: String? = null,
    val new: Boolean? = null
) {
}

/*
 * One page of results, with an optional link to the next page.
 */
package `is`.abide.repository.api.model

data class Items<T>(
  val items: List<T>,
  val next: Href? = null
)

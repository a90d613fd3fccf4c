/*
 * Pairs an optional plan id with an optional heard-at time string.
 */
package `is`.abide.repository.api.model

data class LastPlanPart(
  val heardAt: String? = null,
  val planId: String? = null
)

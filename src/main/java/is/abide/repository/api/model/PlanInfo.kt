/*
 * Holds a plan ID and a track list ID together as one immutable value.
 */
package `is`.abide.repository.api.model

data class PlanInfo(val planId: String, val trackListId: String)

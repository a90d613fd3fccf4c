/*
 * Enumerates the five actions that can be taken on a plan.
 */
package `is`.abide.ui.newimpl.bible.plandetail

enum class PlanAction { START, SAVE, UNSAVE, RESTART, COMPLETE }

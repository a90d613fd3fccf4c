/*
 * Chooses whether the plans list shows every plan or only the latest ones.
 */
package `is`.abide.ui.newimpl.bible.plans

enum class PlanType {
    ALL,
    LATEST
}

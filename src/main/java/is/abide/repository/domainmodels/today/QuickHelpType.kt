/*
 * Lists the quick-help categories, each paired with its lowercase string value.
 */
package `is`.abide.repository.domainmodels.today

enum class QuickHelpType(val value: String) {
    SLEEP("sleep"),
    ANXIETY("anxiety"),
    EMOTIONS("emotions"),
    DAILY("daily");
}

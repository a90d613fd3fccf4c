/*
 * Holds the three part-of-day buckets that AbideDateUtil.getDayPartingType returns for the current
 * hour.
 */
package `is`.abide.ui.newimpl.util

enum class DatePartingType {
    MORNING, AFTERNOON, NIGHT
}

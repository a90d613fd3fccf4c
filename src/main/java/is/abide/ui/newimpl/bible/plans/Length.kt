/*
 * Buckets plan durations in days; the ranges are contiguous and non-overlapping, e.g. 7 ends one
 * bucket and 8 starts the next.
 */
package `is`.abide.ui.newimpl.bible.plans

enum class Length(
    val displayName: String,
    val lowerDuration: Int,
    val topDuration: Int
) {
    ONE_TO_SEVEN("1-7 days", 1, 7),
    EIGHT_TO_THIRTY("8-30 days", 8, 30),
    THIRTY_ONE_TO_NINETY("31-90 days", 31, 90),
    NINETY_ONE_TO_YEAR("91-365 days", 91, 365);

    companion object {
        /**
         * Builds a new list in declaration order on every access.
         */
        val allLengths: List<Length> get() = values().toList()
    }
}

/*
 * Nullable counters and the last prayed time for an account; the two prayer totals are mutable.
 */
package `is`.abide.repository.api.model

data class AccountStatistics(val continuousDaysOfPrayer: Int? = null, val lastPrayedAt: String? = null,
                             var totalPrayersPlayed: Int? = null, var totalPrayersFinished: Int? = null,
                             val totalPrayersShared: Int? = null, val numberOfLivesTouched: Int? = null)

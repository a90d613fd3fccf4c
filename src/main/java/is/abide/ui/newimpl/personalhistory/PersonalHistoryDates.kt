package `is`.abide.ui.newimpl.personalhistory

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * The dates the history rows show, read from an item's ISO-8601 play time ("occurredAt").
 */
internal object PersonalHistoryDates {
    private fun parse(occurredAt: String): OffsetDateTime? = try {
        OffsetDateTime.parse(occurredAt)
    } catch (e: DateTimeParseException) {
        null
    }

    /** Short month name, such as "Jan"; empty for a time that doesn't parse. */
    fun month(occurredAt: String): String =
        parse(occurredAt)?.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)) ?: ""

    /** Day of the month, such as "6"; empty for a time that doesn't parse. */
    fun day(occurredAt: String): String = parse(occurredAt)?.dayOfMonth?.toString() ?: ""

    /** Date and time for the list rows, such as "Jan 6, 2024 8:05 AM"; the raw text if it doesn't parse. */
    fun label(occurredAt: String): String =
        parse(occurredAt)?.format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.ENGLISH)) ?: occurredAt
}

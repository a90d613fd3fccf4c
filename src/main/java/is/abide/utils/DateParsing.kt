@file:JvmName("DateParsing")

package `is`.abide.utils

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * A server date-time, UTC in ISO-8601 ("2024-03-05T10:00:00Z", with or without a fraction or
 * the zone), in the device's zone; no date is now.
 */
fun String?.toLocalDate(): ZonedDateTime {
    val text = this ?: return ZonedDateTime.now()
    return OffsetDateTime.parse(if (text.length >= 19 && text.substring(19).none { it in "Zz+-" }) text + "Z" else text).atZoneSameInstant(ZoneId.systemDefault())
}

@JvmName("parseServerDate")
fun toLocalDate(date: String?): ZonedDateTime = date.toLocalDate()

package `is`.abide.api.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A date the API sends as an ISO 8601 string; date is null when the string can't be read.
 */
class JSONDate(val value: String?) {
    val date: Date? = parse(value)

    override fun toString(): String = value ?: ""

    companion object {
        private val PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")

        private fun parse(value: String?): Date? {
            if (value.isNullOrEmpty()) return null
            for (pattern in PATTERNS) {
                try {
                    val format = SimpleDateFormat(pattern, Locale.US)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    return format.parse(value)
                } catch (e: ParseException) {
                    // try the next pattern
                }
            }
            return null
        }
    }
}

package `is`.abide.utils

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object AbideUtils {

    /**
     * Dates sent to the backend, in UTC: for example "2024-03-05T14:07:09.123Z".
     */
    @JvmField
    val ISO8601_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Text whose UTF-8 bytes were read as ISO-8859-1 (e.g. "Ã©" for "é") is decoded again as
     * UTF-8. Text that is already decoded, or that isn't valid UTF-8 that way, comes back as is.
     */
    @JvmStatic
    fun formatToUTF8(text: String): String {
        if (text.any { it.code > 0xFF }) return text
        return try {
            Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(text.toByteArray(Charsets.ISO_8859_1))).toString()
        } catch (e: CharacterCodingException) {
            text
        }
    }
}

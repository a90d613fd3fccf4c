/*
 * Builds Prayer objects from JSON with Prayer's builder and checks what it reads back: text that
 * needs its encoding repaired, and the audio length with its formatting.
 */
package `is`.abide.api.model

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrayerBuilderTest {

    @Test
    fun textReadAsLatin1IsDecodedAsUtf8AndDecodedTextIsKept() {
        // Makes the text a UTF-8 body gives when read as Latin-1: each multi-byte character
        // becomes several Latin-1 characters, which the builder must turn back.
        val misread = String("Café – peace".toByteArray(Charsets.UTF_8), Charsets.ISO_8859_1)
        val prayer = Prayer.getBuilder().buildFromJson(JSONObject()
            .put("title", misread)
            .put("description", "Ψalm – already decoded")
            .put("scripture", "100% grace")
            .put("author", JSONObject().put("name", "Ann")))

        assertEquals("Café – peace", prayer.title)
        // Text with characters outside Latin-1, and plain ASCII with a percent sign, must come
        // through unchanged.
        assertEquals("Ψalm – already decoded", prayer.description)
        assertEquals("100% grace", prayer.scripture)
        assertEquals("Ann", prayer.author.name)
    }

    @Test
    fun anAudioWithoutADurationKeepsTheTracksLength() {
        val prayer = Prayer.getBuilder().buildFromJson(JSONObject()
            .put("audioLength", 90)
            .put("audio", JSONObject().put("url", "https://example.org/a.mp3")))

        assertEquals(90, prayer.audioLengthSec)
        // 90 seconds gives 90 / 60 = 1 minute and 90 % 60 = 30 seconds, which shows as 1:30.
        assertEquals("1:30", prayer.formattedDuration)
    }
}

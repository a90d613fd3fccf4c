/*
 * Room type converters that store a GuideTrack, a UUID and a string list as text, each through a
 * matching pair of to-string and from-string methods.
 */
package `is`.abide.repository.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `is`.abide.repository.api.model.GuideTrack
import java.util.UUID

class Converters {
    @TypeConverter
    fun fromGuideTrack(value: GuideTrack?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toGuideTrack(value: String?): GuideTrack? {
        return Gson().fromJson(value, GuideTrack::class.java)
    }

    @TypeConverter
    fun fromUUID(value: UUID): String = value.toString()

    @TypeConverter
    fun toUUID(value: String): UUID = UUID.fromString(value)

    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let { Gson().toJson(it) }

    @TypeConverter
    fun toStringList(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }
}

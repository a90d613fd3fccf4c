package `is`.abide.repository.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import `is`.abide.repository.api.model.GuideTrack

class Converters {
    @TypeConverter
    fun fromGuideTrack(value: GuideTrack?): String {
        // Gson writes a null track as the text "null", so the column never holds SQL NULL from
        // this path.
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toGuideTrack(value: String?): GuideTrack? {
        // A null column value comes back as a null track; text that is not valid JSON for
        // GuideTrack makes Gson throw.
        return Gson().fromJson(value, GuideTrack::class.java)
    }
}

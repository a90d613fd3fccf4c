/*
 * Moves the schema from version 2 to 3 by adding a nullable title column to background_scene and a
 * nullable guideTrack column to track, both NULL for existing rows.
 */
package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate23 :Migration(2,3){
    override fun migrate(db: SupportSQLiteDatabase) {
        var sql="ALTER TABLE `background_scene` ADD COLUMN `title` TEXT DEFAULT NULL"
        db.execSQL(sql)

        sql="ALTER TABLE `track` ADD COLUMN `guideTrack` TEXT DEFAULT NULL"
        db.execSQL(sql)
    }
}

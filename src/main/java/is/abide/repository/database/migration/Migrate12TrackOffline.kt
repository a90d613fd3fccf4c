/*
 * Moves the schema from version 1 to 2 by adding isMusicSelectorVisible to track, and existing
 * rows get 0.
 */
package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate12TrackOffline : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val sql = "ALTER TABLE `track` ADD COLUMN `isMusicSelectorVisible` INTEGER DEFAULT 0"
        db.execSQL(sql)
    }
}

/*
 * Declared for versions 3 to 5, it adds a nullable href text column to track.
 */
package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate34 : Migration(3, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val sql = "ALTER TABLE `track` ADD COLUMN `href` TEXT DEFAULT NULL"
        db.execSQL(sql)
    }
}

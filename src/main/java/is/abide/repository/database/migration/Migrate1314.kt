/*
 * Adds isPurchased to books. SQLite requires a default for a NOT NULL column added this way, so
 * existing rows read as 0, not purchased.
 */
package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val Migrate1314 = object: Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add the isPurchased column to the books table
        database.execSQL("ALTER TABLE `books` ADD COLUMN `isPurchased` INTEGER NOT NULL DEFAULT 0")
    }
}

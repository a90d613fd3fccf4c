/*
 * Moves the schema from version 9 to 10 by creating RecentSearch with query as its primary key, so
 * saving the same query again replaces its row instead of adding a duplicate.
 */
package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate910 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `RecentSearch` (\n" +
                    "    `query` TEXT NOT NULL,\n" +
                    "    PRIMARY KEY(`query`)\n" +
                    ")"
        )
    }
}

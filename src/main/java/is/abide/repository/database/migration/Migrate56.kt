/*
 * Moves the schema from version 5 to 6 by creating the Notification table, keyed by title, unless
 * that table already exists.
 */
package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate56 : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes this step do nothing when the table is already there. Because title
        // is the primary key, two notifications with the same title cannot both be stored. Each
        // line ends in a newline because a -- remark runs to the end of its line and would
        // otherwise swallow the next column definition.
        var sql = "CREATE TABLE IF NOT EXISTS `Notification` (\n" +
                "    `style` TEXT DEFAULT NULL,            -- Style of the notification: \"small\" or \"large\"\n" +
                "    `title` TEXT NOT NULL PRIMARY KEY,    -- Title of the notification card, used as the primary key\n" +
                "    `description` TEXT DEFAULT NULL,      -- Body text of the notification card\n" +
                "    `cta` TEXT DEFAULT NULL,              -- Text for the call-to-action (CTA) button\n" +
                "    `ctaUrl` TEXT DEFAULT NULL,           -- URL to open when the notification or CTA button is clicked\n" +
                "    `expireDate` TEXT DEFAULT NULL,       -- Expiration date of the notification card\n" +
                "    `imageUrl` TEXT DEFAULT NULL,         -- URL of the image for the icon or preview\n" +
                "    `imageRatio` REAL DEFAULT NULL,       -- Height/width ratio for the image\n" +
                "    `content` TEXT DEFAULT NULL,          -- Reference to content type\n" +
                "    `isNew` BOOLEAN DEFAULT 1             -- Indicates whether the notification is new (0 = false, 1 = true)\n" +
                ");"

        db.execSQL(sql)
    }
}

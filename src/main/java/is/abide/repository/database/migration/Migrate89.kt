/*
 * Moves the schema from version 8 to 9 by adding a nullable type text column to Notification, and
 * existing rows get NULL.
 */
package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object Migrate89 : Migration(8, 9) {
    val currentDate = LocalDate.now()
        .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    override fun migrate(db: SupportSQLiteDatabase) {
        // Adding the column in place keeps every row, so the table does not have to be rebuilt.
        var sql = "ALTER TABLE Notification ADD COLUMN type TEXT DEFAULT NULL"
        db.execSQL(sql)
    }
}

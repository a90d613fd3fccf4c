package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object Migrate67 : Migration(6, 7) {
    /**
     * Worked out once when the object is first loaded, so every copied row gets the same date.
     */
    val currentDate = LocalDate.now()
        .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /**
     * SQLite cannot add a primary key to an existing table, so the table is rebuilt and refilled.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Step 1: Create the new table with the updated schema
        db.execSQL(
            """
            CREATE TABLE Notification_new (
                id TEXT NOT NULL PRIMARY KEY,
                date TEXT NOT NULL,
                style TEXT,
                title TEXT NOT NULL,
                description TEXT,
                cta TEXT,
                ctaUrl TEXT,
                expireDate TEXT,
                imageUrl TEXT,
                imageRatio REAL,
                content TEXT,
                isNew INTEGER NOT NULL DEFAULT 1
            )
        """
        )

        // Step 2: Copy data from the old table to the new table, adding default values for new fields
        db.execSQL(
            """
            INSERT INTO Notification_new (id, date, style, title, description, cta, ctaUrl, expireDate, imageUrl, imageRatio, content, isNew)
            SELECT lower(hex(randomblob(4)) || '-' || hex(randomblob(2)) || '-' || hex(randomblob(2)) || '-' || hex(randomblob(2)) || '-' || hex(randomblob(6))), '$currentDate', style, title, description, cta, ctaUrl, expireDate, imageUrl, imageRatio, content, isNew
            FROM Notification
        """
        )

        // Step 3: Drop the old table and rename the new table
        db.execSQL("DROP TABLE Notification")
        // Renaming only after the drop keeps the table name Room expects; dropping before the copy
        // would lose the rows.
        db.execSQL("ALTER TABLE Notification_new RENAME TO Notification")
    }
}

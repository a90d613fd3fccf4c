package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The key moves from id to title plus date, so one title can be stored once for each date.
 */
object Migrate78 : Migration(7, 8) {
    val currentDate = LocalDate.now()
        .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /**
     * Two old rows sharing both title and date would break the new key and make the copy fail.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Step 1: Create the new table with the updated schema
        db.execSQL(
            """
            CREATE TABLE Notification_new (
                id TEXT NOT NULL,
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
                isNew INTEGER NOT NULL DEFAULT 1,
                PRIMARY KEY(title, date)
            )
        """
        )

        // Step 2: Copy data from the old table to the new table
        db.execSQL(
            """
            INSERT INTO Notification_new (id, date, style, title, description, cta, ctaUrl, expireDate, imageUrl, imageRatio, content, isNew)
            SELECT id, date, style, title, description, cta, ctaUrl, expireDate, imageUrl, imageRatio, content, isNew
            FROM Notification
        """
        )

        // Step 3: Drop the old table and rename the new table
        db.execSQL("DROP TABLE Notification")
        // The rename must follow the drop, since the name Notification is still taken until then.
        db.execSQL("ALTER TABLE Notification_new RENAME TO Notification")
    }
}

/*
 * Checks that Migrate67 gives every Notification row a distinct UUID id. An empty in-memory
 * database at version 6 gets its table from Migrate56. Two rows holding only a title are inserted.
 * After Migrate67, each id must parse as a UUID, and the set of ids must have two members.
 */
package `is`.abide.repository.database.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationMigrationTest {
    @Test
    fun everyCardStoredAtVersion6GetsItsOwnIdAt7() {
        val db = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(6) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                })
                .build()
        ).writableDatabase

        Migrate56.migrate(db)
        // Only titles are given, so whatever id these rows hold before Migrate67 comes from
        // Migrate56's schema.
        db.execSQL("INSERT INTO Notification (title) VALUES ('Morning'), ('Evening')")
        Migrate67.migrate(db)

        db.query("SELECT id FROM Notification").use {
            // UUID.fromString throws on any id that is not a UUID, and a duplicate id would shrink
            // the set below two.
            val ids = generateSequence { if (it.moveToNext()) UUID.fromString(it.getString(0)) else null }.toSet()
            assertEquals(2, ids.size)
        }
    }
}

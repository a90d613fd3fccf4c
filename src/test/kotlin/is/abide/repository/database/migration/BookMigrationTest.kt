/*
 * Checks Migrate1213 and Migrate1314 on a bare in-memory SQLite database opened at version 12. Its
 * callbacks do nothing, so only tables the migrations create exist. A book and a bookmark are
 * inserted between the two steps. The join afterwards shows the bookmark still linked to its book,
 * with isPurchased and premium both reading 0.
 */
package `is`.abide.repository.database.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookMigrationTest {
    @Test
    fun booksFromVersion12KeepTheirBookmarksAndReadAsNotPurchasedAt14() {
        // name(null) makes the database in-memory, and the empty onCreate and onUpgrade leave the
        // schema entirely to the migrations.
        val db = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(12) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                })
                .build()
        ).writableDatabase

        Migrate1213.migrate(db)
        // Inserted after 12 to 13 and before 13 to 14, so the rows must survive the second step.
        db.execSQL("INSERT INTO books (id, title) VALUES ('b1', 'Psalms')")
        db.execSQL("INSERT INTO bookmarks (id, bookId, title) VALUES ('m1', 'b1', 'Psalm 23')")
        Migrate1314.migrate(db)

        // The inner join returns a row only if the bookmark's bookId still matches a book id.
        db.query("SELECT b.isPurchased, b.premium, m.title FROM books b JOIN bookmarks m ON m.bookId = b.id").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
            assertEquals(0, it.getInt(1))
            assertEquals("Psalm 23", it.getString(2))
        }
    }
}

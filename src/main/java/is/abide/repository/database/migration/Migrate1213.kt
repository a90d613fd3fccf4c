/*
 * Adds the books and bookmarks tables when moving from schema 12 to 13, with bookmarks linked to
 * books by bookId. IF NOT EXISTS lets each statement run without error where the table is already
 * present. The books columns follow the Book entity except isPurchased, which comes in the next
 * step.
 */
package `is`.abide.repository.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room checks migrated tables against its entities when opening the database, so names, types and
 * nullability must agree. Booleans are INTEGER 0 or 1, and the list fields keywords and
 * productSkus are held in TEXT columns.
 */
val Migrate1213 = object: Migration(12, 13) {
    // ON DELETE CASCADE drops a book's bookmarks with the book while SQLite foreign-key
    // enforcement is on, and the bookId index spares that cascade a full scan.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create the books table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS books (
                id TEXT NOT NULL PRIMARY KEY,
                title TEXT,
                author TEXT,
                description TEXT,
                coverImageUrl TEXT,
                documentUrl TEXT,
                href TEXT,
                keywords TEXT,
                paywallIdentifier TEXT,
                premium INTEGER NOT NULL DEFAULT 0,
                price REAL NOT NULL DEFAULT 0.0,
                productSkus TEXT,
                publishedAt TEXT,
                purchasable INTEGER NOT NULL DEFAULT 0,
                sampleDocumentUrl TEXT,
                progress INTEGER,
                lastUpdated INTEGER NOT NULL DEFAULT 0,
                isDownloaded INTEGER NOT NULL DEFAULT 0,
                localDocumentPath TEXT,
                localSamplePath TEXT,
                localCoverPath TEXT
            )
        """)
        
        // Create the bookmarks table with foreign key relationship to books
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS bookmarks (
                id TEXT NOT NULL PRIMARY KEY,
                bookId TEXT NOT NULL,
                createdAt TEXT,
                createdAtTime TEXT,
                highlight TEXT,
                position INTEGER,
                progression REAL,
                title TEXT,
                totalProgression REAL,
                type TEXT,
                href TEXT,
                lastUpdated INTEGER NOT NULL DEFAULT 0,
                FOREIGN KEY(bookId) REFERENCES books(id) ON DELETE CASCADE
            )
        """)
        
        // Create index on bookId column for faster lookups
        database.execSQL("CREATE INDEX IF NOT EXISTS index_bookmarks_bookId ON bookmarks(bookId)")
    }
}

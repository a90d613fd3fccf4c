/*
 * Tests the Room database AbideDataBase. Two tests build an old SQLite file by hand and open it at
 * version 14: one through an explicit migration list, the other through getDatabase. Three tests
 * check DAO queries on fresh in-memory databases. The file-based tests write into the app's
 * database directory. The getDatabase test also shares the process-wide instance field, so it
 * clears that field by reflection before and after it runs.
 */
package `is`.abide.repository.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import `is`.abide.repository.database.migration.*
import androidx.test.core.app.ApplicationProvider
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.repository.database.table.RecentSearch
import `is`.abide.repository.database.table.TrackOffline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbideDataBaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A fresh in-memory database per call keeps rows from carrying over. Main-thread queries are
     * allowed because the DAO calls below run directly on the test thread.
     */
    private fun memoryDb() =
        Room.inMemoryDatabaseBuilder(context, AbideDataBase::class.java).allowMainThreadQueries().build()

    /**
     * Only id (also used as title), category, media URL and the derived file name vary; the
     * queries tested read nothing else.
     */
    private fun track(id: String, category: String, url: String) = TrackOffline(
        id, null, null, id, null, null, null, null, null, null, category, url, "$id.mp3",
        0L, null, null, true, null, null, null
    )

    /**
     * Only the id and the downloaded flag vary, which are what getQueue and getDownloads split on.
     */
    private fun scene(id: String, downloaded: Boolean) = BackgroundScene(id, null, null, null, null, 0, downloaded)

    @Test
    fun version1DatabaseMigratesTo14AndKeepsItsOfflineTrack() {
        // The version 1 tables, as the 1->2 and 2->3 migrations expect them.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("v1.db").apply { parentFile?.mkdirs() }, null).use {
            // One row with only the NOT NULL downloadStatus and the columns the query reads filled
            // in.
            it.execSQL(
                "CREATE TABLE track (id TEXT NOT NULL PRIMARY KEY, authorName TEXT, scripture TEXT, title TEXT, " +
                    "playerImageUrl TEXT, playerImageName TEXT, coverImageName TEXT, coverImageUrl TEXT, coverArtName TEXT, " +
                    "coverArtUrl TEXT, category TEXT, mediaUrl TEXT, trackName TEXT, createdAt INTEGER, size INTEGER, " +
                    "contentTime REAL, downloadStatus INTEGER NOT NULL)"
            )
            it.execSQL("CREATE TABLE background_scene (id TEXT NOT NULL PRIMARY KEY, background_image_url TEXT)")
            it.execSQL("INSERT INTO track (id, category, mediaUrl, downloadStatus) VALUES ('t1', 'story', 'https://cdn/t1.mp3', 1)")
            // A user_version of 1 makes Room run migrations from version 1 when the file is
            // opened.
            it.version = 1
        }

        // getDatabase keeps one instance per process, which earlier tests may have opened; this file gets its own.
        val db = Room.databaseBuilder(context, AbideDataBase::class.java, "v1.db").addMigrations(
            Migrate12TrackOffline, Migrate23, Migrate34, Migrate56, Migrate67, Migrate78, Migrate89,
            Migrate910, Migrate1011, Migrate1112, Migrate1213, Migrate1314
        ).build()
        // The first query opens the file and so runs the migrations. It goes to Dispatchers.IO
        // because no main-thread queries were allowed on this builder.
        val stored = runBlocking(Dispatchers.IO) { db.trackDao().getTracksByCategory("story") }

        assertEquals(14, db.openHelper.readableDatabase.version)
        assertEquals(listOf("t1"), stored.map { it.id })
        // These values for columns the version 1 table lacked come from the later migrations.
        assertEquals(false, stored[0].isMusicSelectorVisible)
        assertNull(stored[0].guideTrack)
        db.close()
    }

    @Test
    fun aVersion4DatabaseOpensEmptyAtVersion14() {
        // Uses the app's real database name, because getDatabase opens only that file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(AbideDataBase.DATABASE_NAME).apply { parentFile?.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE track (id TEXT NOT NULL PRIMARY KEY)")
            it.execSQL("INSERT INTO track (id) VALUES ('t1')")
            it.version = 4
        }
        // getDatabase keeps one instance per process, which earlier tests may have opened; this test opens its own.
        val instance = AbideDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        // Cleared so that getDatabase builds a new instance on this file.
        instance.set(null, null)
        val db = AbideDataBase.getDatabase(context)

        // The assertions check only that no story track is found and that the version is now 14.
        assertEquals(emptyList<TrackOffline>(), runBlocking(Dispatchers.IO) { db.trackDao().getTracksByCategory("story") })
        assertEquals(14, db.openHelper.readableDatabase.version)
        db.close()
        // Cleared again after close, so later callers of getDatabase do not get back a closed
        // database.
        instance.set(null, null)
    }

    @Test
    fun recentSearchesComeBackOnceEachInTheOrderTheyWereLastSaved() {
        val dao = memoryDb().recentSearchDao()
        // The second "amen" is expected to move behind "psalm" rather than add a row, so the order
        // follows each query's last save.
        listOf("grace", "amen", "psalm", "amen").forEach { dao.insert(RecentSearch(it)) }

        assertEquals(listOf("grace", "psalm", "amen"), runBlocking { dao.getAllRecentSearches().first() }.map { it.query })

        // deleteRecents removes every saved search, leaving the flow's next value an empty list.
        dao.deleteRecents()
        assertEquals(emptyList<RecentSearch>(), runBlocking { dao.getAllRecentSearches().first() })
    }

    @Test
    fun offlineTracksAreFoundByCategoryAndByMediaUrl() {
        val dao = memoryDb().trackDao()
        dao.saveTrack(track("m1", "meditation", "https://cdn/m1.mp3"))
        dao.saveTrack(track("s1", "story", "https://cdn/s1.mp3"))

        assertEquals(listOf("s1"), dao.getTracksByCategory("story").map { it.id })
        assertEquals("m1", dao.getTrackDataByUrl("https://cdn/m1.mp3")?.id)
        // A URL that no track stores gives null rather than an exception.
        assertNull(dao.getTrackDataByUrl("https://cdn/none.mp3"))
    }

    @Test
    fun queuedScenesAreTheOnesNotYetDownloaded() {
        val dao = memoryDb().sceneDao()
        dao.saveBackgroundScene(scene("waves", downloaded = false))
        dao.saveBackgroundScene(scene("rain", downloaded = true))

        // getQueue returns scenes not yet downloaded, and getDownloads returns the downloaded
        // ones.
        assertEquals(listOf("waves"), dao.getQueue().map { it.id })
        assertEquals(listOf("rain"), dao.getDownloads().map { it.id })
    }
}

/*
 * Declares the Room database and hands out a single shared instance for the process. Callers reach
 * each table through its DAO accessor, and Room supplies the implementations when it builds the
 * database. getDatabase creates the database lazily under a lock. It registers the migration chain
 * and the destructive fallback before the first open, so every later caller gets the same upgraded
 * database.
 */
package `is`.abide.repository.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import `is`.abide.repository.database.converter.Converters
import `is`.abide.repository.database.dao.BackgroundSceneDao
import `is`.abide.repository.database.dao.BookDao
import `is`.abide.repository.database.dao.BookmarkDao
import `is`.abide.repository.database.dao.NotificationDao
import `is`.abide.repository.database.dao.RecentSearchDao
import `is`.abide.repository.database.dao.TrackDao
import `is`.abide.repository.database.migration.Migrate1011
import `is`.abide.repository.database.migration.Migrate1112
import `is`.abide.repository.database.migration.Migrate1213
import `is`.abide.repository.database.migration.Migrate12TrackOffline
import `is`.abide.repository.database.migration.Migrate1314
import `is`.abide.repository.database.migration.Migrate23
import `is`.abide.repository.database.migration.Migrate34
import `is`.abide.repository.database.migration.Migrate56
import `is`.abide.repository.database.migration.Migrate67
import `is`.abide.repository.database.migration.Migrate78
import `is`.abide.repository.database.migration.Migrate89
import `is`.abide.repository.database.migration.Migrate910
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.repository.database.table.Book
import `is`.abide.repository.database.table.Bookmark
import `is`.abide.repository.database.table.Notification
import `is`.abide.repository.database.table.RecentSearch
import `is`.abide.repository.database.table.TrackOffline

/**
 * The app's Room database: offline tracks, background scenes, notification cards, recent searches,
 * books and their bookmarks. Version 14, reached from older installs through the migrations; a version 4 one,
 * which no migration leaves (Migrate34 takes 3 straight to 5), is rebuilt empty.
 */
@Database(
    entities = [TrackOffline::class, BackgroundScene::class, Notification::class, RecentSearch::class, Book::class, Bookmark::class],
    version = 14,
    exportSchema = false
)
/**
 * Lets Room store entity fields that have no built-in column mapping.
 */
@TypeConverters(Converters::class)
abstract class AbideDataBase : RoomDatabase() {
    /**
     * Room implements these accessors; each one works against this database instance.
     */
    abstract fun trackDao(): TrackDao
    abstract fun sceneDao(): BackgroundSceneDao
    abstract fun notificationDao(): NotificationDao
    abstract fun recentSearchDao(): RecentSearchDao
    abstract fun bookDao(): BookDao
    abstract fun bookmarkDao(): BookmarkDao

    companion object {
        /**
         * File name on disk. Renaming it would open a new empty database rather than the existing
         * one.
         */
        const val DATABASE_NAME = "abide_database"

        /**
         * Volatile, so a thread that reads instance without the lock still sees a fully published
         * database.
         */
        @Volatile
        private var instance: AbideDataBase? = null

        /**
         * One database for the whole process; PersistenceModule calls this on every injection.
         */
        fun getDatabase(context: Context): AbideDataBase = instance ?: synchronized(this) {
            // Checked a second time inside the lock. Two threads can both find instance null
            // outside it, but only the first to enter builds; the second finds the stored one. The
            // application context keeps the shared database from holding on to a screen.
            instance ?: Room.databaseBuilder(context.applicationContext, AbideDataBase::class.java, DATABASE_NAME)
                .addMigrations(
                    Migrate12TrackOffline, Migrate23, Migrate34, Migrate56, Migrate67, Migrate78, Migrate89,
                    Migrate910, Migrate1011, Migrate1112, Migrate1213, Migrate1314
                )
                .fallbackToDestructiveMigrationFrom(true, 4)
                .build()
                .also { instance = it }
        }
    }
}

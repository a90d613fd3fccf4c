/*
 * Rebuilds background_scene when Room upgrades a database from version 10 to 11. A new table is
 * created, the old one dropped, and the new one renamed into place.
 */
package `is`.abide.repository.database.migration

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate1011: Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rebuild background_scene with nullable title and a locked flag
        Log.wtf("JAAC", "version $startVersion to $endVersion")
        // Built under a temporary name because background_scene still exists at this point; rows
        // inserted without a locked value get 1.
        database.execSQL("""CREATE TABLE background_scene_new (
    id TEXT NOT NULL PRIMARY KEY,
    background_image_url TEXT NULL,
    background_image_name TEXT NULL,
    background_music_url TEXT NULL,
    background_music_name TEXT NULL,
    size INTEGER NULL,
    downloaded INTEGER NOT NULL DEFAULT 0,
    title TEXT NULL DEFAULT NULL,
    locked INTEGER NULL DEFAULT 1
)""")
        // Dropping first frees the name the following rename needs.
        database.execSQL("DROP TABLE background_scene")
        database.execSQL("ALTER TABLE background_scene_new RENAME TO background_scene")
    }
}

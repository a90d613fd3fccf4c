/*
 * Rebuilds background_scene for the step from version 11 to 12. It creates background_scene_new,
 * copies the rows into it, drops the old table and renames the new one into its place, leaving title nullable and locked
 * defaulting to 1.
 */
package `is`.abide.repository.database.migration

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate1112: Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Logs the step with its start and end versions.
        Log.wtf("JAAC", "version $startVersion to $endVersion")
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
        database.execSQL("""INSERT INTO background_scene_new (id, background_image_url, background_image_name,
    background_music_url, background_music_name, size, downloaded, title, locked)
    SELECT id, background_image_url, background_image_name, background_music_url, background_music_name,
    size, downloaded, title, locked FROM background_scene""")
        database.execSQL("DROP TABLE background_scene")
        database.execSQL("ALTER TABLE background_scene_new RENAME TO background_scene")
    }
}

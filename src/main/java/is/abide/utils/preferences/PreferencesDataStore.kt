/*
 * Persists a handful of playback and tooltip settings in one Jetpack DataStore preferences file
 * and exposes them to the rest of the app. Each setting has a Flow property that reads one key
 * from the store's shared data stream and substitutes a fallback when the key was never written.
 * Each setting also has a suspend setter that writes that key inside an edit transaction. Because
 * every Flow derives from the same data stream, a completed write reaches all collectors of that
 * setting without any extra notification. The class is a Hilt singleton, so all readers and
 * writers share one store instance.
 */
package `is`.abide.utils.preferences

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class PreferencesDataStore @Inject constructor(
        @ApplicationContext private val context: Context,
                                                            ) {
    private val version = 1
    /**
     * These keys spell out their names as literals; they match the companion constants but do not
     * reference them, so renaming one without the other leaves previously stored values
     * unreachable under the new name.
     */
    object PreferenceKey {
        val sceneBackgroundId: Preferences.Key<String> = stringPreferencesKey("SCENE_BACKGROUND_ID")
        val meditationHrefId: Preferences.Key<String> = stringPreferencesKey("MEDITATION_HREF")
        val backgroundVolume: Preferences.Key<Float> = floatPreferencesKey("BACKGROUND_VOLUME")
        val playDuringPlayBack: Preferences.Key<Boolean> = booleanPreferencesKey("DURING_PLAYBACK")
        val guideAlternate: Preferences.Key<String> = stringPreferencesKey("GUIDE_ALTERNATE_VALUE")
        val musicAlternate: Preferences.Key<String> = stringPreferencesKey("MUSIC_ALTERNATE_VALUE")
        val length_tooltip: Preferences.Key<Boolean> = booleanPreferencesKey("length_tooltip")
        val timerTooltip: Preferences.Key<Boolean> = booleanPreferencesKey("timer_tooltip")
        val repeatTooltip: Preferences.Key<Boolean> = booleanPreferencesKey("repeat_tooltip")
    }
    /**
     * PREFERENCES_NAME names the file the DataStore delegate opens; changing it makes the store
     * start empty, and every Flow then falls back to its default.
     */
    companion object {
        const val PREFERENCES_NAME: String = "store_preferences"
        const val SCENE_BACKGROUND_ID = "SCENE_BACKGROUND_ID"
        const val MEDITATION_HREF = "MEDITATION_HREF"
        const val BACKGROUND_VOLUME = "BACKGROUND_VOLUME"
        const val DURING_PLAYBACK = "DURING_PLAYBACK"
        const val GUIDE_ALTERNATE = "GUIDE_ALTERNATE_VALUE"
        const val MUSIC_ALTERNATE = "MUSIC_ALTERNATE_VALUE"
        private const val LENGTH_TOOLTIP = "length_tooltip"
        private const val TIMER_TOOLTIP = "timer_tooltip"
        private const val REPEAT_TOOLTIP = "repeat_tooltip"
    }
    /**
     * Reading/observing from preferences -  values are returned as Flow
     */
    private val Application.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = PREFERENCES_NAME)

    /**
     * The injected context must be the Application itself, because the DataStore delegate is
     * declared as an Application extension; the cast throws ClassCastException for any other
     * Context.
     */
    val application: Application = context as Application

    /**
     * The data stream emits on every edit of any key, so without distinctUntilChanged a write to,
     * say, the guide key would re-emit an unchanged scene id here; a missing key yields an empty
     * string.
     */
    val backgroundSceneIdFlow: Flow<String> = application.dataStore.data.map { preferences ->
        preferences[PreferenceKey.sceneBackgroundId] ?: ""
    }.distinctUntilChanged()

    val lastMeditationFlow: Flow<String> = application.dataStore.data.map { preferences ->
        preferences[PreferenceKey.meditationHrefId] ?: ""
    }.distinctUntilChanged()

    /**
     * An absent key reads as true, so background playback stays on until
     * setBackgroundDuringPlayBackFlow stores false.
     */
    val duringBackgroundFlow: Flow<Boolean> = application.dataStore.data.map { preferences ->
        preferences[PreferenceKey.playDuringPlayBack] ?: true
    }.distinctUntilChanged()

    val guideAlternateFlow: Flow<String> = application.dataStore.data.map { preferences ->
        preferences[PreferenceKey.guideAlternate] ?: ""
    }.distinctUntilChanged()

    val musicAlternateFlow: Flow<String> = application.dataStore.data.map { preferences ->
        preferences[PreferenceKey.musicAlternate] ?: ""
    }.distinctUntilChanged()

    /**
     * The three tooltip flows differ in their defaults: length and timer read false when never
     * written, while repeat reads true.
     */
    val showLengthToolTipFlow: Flow<Boolean> = application.dataStore.data.map { preferences ->
        preferences[PreferenceKey.length_tooltip] ?: false
    }.distinctUntilChanged()

    val showTimerToolTipFlow: Flow<Boolean> = application.dataStore.data.map { preferences ->
        preferences[PreferenceKey.timerTooltip] ?: false
    }.distinctUntilChanged()

    val showRepeatToolTipFlow: Flow<Boolean> = application.dataStore.data.map { preferences ->
        preferences[PreferenceKey.repeatTooltip] ?: true
    }.distinctUntilChanged()

    /**
     * Writing values to preferences - Returns a suspending function
     */

    /**
     * Set the Id of the background video to play during the meditation
     */
    suspend fun setBackgroundSceneIdFlow(backgroundSceneId: String): Preferences {
        // The setter moves the edit onto the IO dispatcher and returns the Preferences snapshot
        // that edit yields after the write, so a caller can read the committed value from the
        // result.
        return withContext(Dispatchers.IO) {
            application.dataStore.edit { preferences ->
                preferences[PreferenceKey.sceneBackgroundId] = backgroundSceneId
            }
        }
    }
    /**
     * Set the href of the last meditation
     */
    suspend fun setLastMeditation(backgroundSceneId: String): Preferences {
        // The argument is stored under meditationHrefId, which is the key lastMeditationFlow
        // reads, whatever its parameter name suggests.
        return withContext(Dispatchers.IO) {
            application.dataStore.edit { preferences ->
                preferences[PreferenceKey.meditationHrefId] = backgroundSceneId
            }
        }
    }

    /**
     * Storing false here is the only way to override the true default that duringBackgroundFlow
     * reports for an absent key.
     */
    suspend fun setBackgroundDuringPlayBackFlow(shouldPlay: Boolean): Preferences {
        return withContext(Dispatchers.IO) {
            application.dataStore.edit { preferences ->
                preferences[PreferenceKey.playDuringPlayBack] = shouldPlay
            }
        }
    }

    suspend fun setGuideAlternateFlow(alternateCategory: String): Preferences {
        return withContext(Dispatchers.IO) {
            application.dataStore.edit { preferences ->
                preferences[PreferenceKey.guideAlternate] = alternateCategory
            }
        }
    }

    suspend fun setMusicAlternateFlow(alternateCategory: String): Preferences {
        return withContext(Dispatchers.IO) {
            application.dataStore.edit { preferences ->
                preferences[PreferenceKey.musicAlternate] = alternateCategory
            }
        }
    }

    suspend fun setLengthToolTipFlow(showTooltip: Boolean): Preferences {
        return withContext(Dispatchers.IO) {
            application.dataStore.edit { preferences ->
                preferences[PreferenceKey.length_tooltip] = showTooltip
            }
        }
    }
    /**
     * Unlike the earlier setters, this one and the repeat setter call edit in the caller's
     * coroutine context and return Unit, so the updated snapshot is discarded.
     */
    suspend fun setShowTimerToolTipFlow(showTooltip: Boolean) {
        application.dataStore.edit { preferences ->
            preferences[PreferenceKey.timerTooltip] = showTooltip
        }
    }

    /**
     * Writing false here replaces the true default that showRepeatToolTipFlow otherwise reports,
     * and collectors see the new value once the edit completes.
     */
    suspend fun setShowRepeatToolTipFlow(showTooltip: Boolean) {
        application.dataStore.edit { preferences ->
            preferences[PreferenceKey.repeatTooltip] = showTooltip
        }
    }
}

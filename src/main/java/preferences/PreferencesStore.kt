/*
 * Wraps a Preferences DataStore holding a single flag. Observers read it as a Flow, and markSeeded
 * sets it.
 */
package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's stored flags; the database is seeded once, and this remembers that it was.
 */
class PreferencesStore(private val dataStore: DataStore<Preferences>) {

    /**
     * A key that was never written reads as false, so a fresh install reports not seeded. The flow
     * emits again after each change.
     */
    fun observeDbSeeded(): Flow<Boolean> = dataStore.data.map { it[DB_SEEDED] ?: false }

    /**
     * edit suspends until the change is written. Calling it again just writes true again.
     */
    suspend fun markSeeded() {
        dataStore.edit { it[DB_SEEDED] = true }
    }

    private companion object {
        val DB_SEEDED = booleanPreferencesKey("db_seeded")
    }
}

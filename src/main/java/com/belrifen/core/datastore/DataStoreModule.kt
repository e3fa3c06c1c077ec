/*
 * Builds a Preferences DataStore whose backing file is resolved from the given Context, inside a
 * Hilt module installed in the singleton component.
 */
package com.belrifen.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    fun createDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create {
            // DataStore reads and writes the file this lambda returns, and only one active
            // DataStore may use a given file in a process, so callers share one instance.
            context.preferencesDataStoreFile("new_app_prefs.preferences_pb")
        }
}

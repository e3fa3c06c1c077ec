/*
 * Declares a contract for reading app settings once, observing them as a stream, and sending app
 * info updates.
 */
package repository

import com.belrifen.domainsettings.domain.model.AppInfoEntity
import com.belrifen.domainsettings.domain.model.AppInfoResponseEntity
import com.belrifen.domainsettings.domain.model.AppSettingsEntity
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    suspend fun fetchAppSettings(): AppSettingsEntity
    /**
     * Emitted values are nullable, so collectors must handle a null settings entry.
     */
    suspend fun observeAppSettings(): Flow<AppSettingsEntity?>
    suspend fun updateAppInfo(entity: AppInfoEntity): AppInfoResponseEntity
}

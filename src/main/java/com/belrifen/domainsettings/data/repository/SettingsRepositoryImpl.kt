/*
 * Fetches app settings and sends app info through the remote data source on the IO dispatcher,
 * using the three injected mappers to convert between network and domain types. Each successful
 * settings fetch also stores the mapped entity in a state flow. Observers of observeAppSettings
 * therefore see null until fetchAppSettings has completed once, and after that the latest result.
 */
package com.belrifen.domainsettings.data.repository

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper
import repository.SettingsRepository
import settings.SettingsRemoteDataSource
import com.belrifen.domainsettings.data.model.AppInfoModel
import com.belrifen.domainsettings.data.model.AppInfoResponse
import com.belrifen.domainsettings.data.model.AppSettingsResponse
import com.belrifen.domainsettings.domain.model.AppInfoEntity
import com.belrifen.domainsettings.domain.model.AppInfoResponseEntity
import com.belrifen.domainsettings.domain.model.AppSettingsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SettingsRepositoryImpl @Inject constructor(
    private val settingsRemoteDataSource: SettingsRemoteDataSource,
    private val appSettingsResponseToDomainMapper: Mapper<AppSettingsResponse, AppSettingsEntity>,
    private val appInfoEntityToModelMapper: Mapper<AppInfoEntity, AppInfoModel>,
    private val appInfoResponseToDomainMapper: Mapper<AppInfoResponse, AppInfoResponseEntity>
) : SettingsRepository {

    // Holds the most recently fetched settings; null until the first fetch.
    private val _settingsState = MutableStateFlow<AppSettingsEntity?>(null)

    override suspend fun fetchAppSettings(): AppSettingsEntity = withContext(Dispatchers.IO) {
        val response = settingsRemoteDataSource.fetchAppSettings()
        // checkNotNull throws IllegalStateException on a null response, so the state flow keeps
        // its previous value and the caller gets the exception.
        val entity = appSettingsResponseToDomainMapper.map(checkNotNull(response))
        _settingsState.value = entity
        entity
    }

    /**
     * A read-only view of the same state: collectors get the current value at once, and then each
     * later fetch as it is stored.
     */
    override suspend fun observeAppSettings(): Flow<AppSettingsEntity?> = _settingsState.asStateFlow()

    override suspend fun updateAppInfo(entity: AppInfoEntity): AppInfoResponseEntity = withContext(Dispatchers.IO) {
        val model = appInfoEntityToModelMapper.map(entity)
        val response = settingsRemoteDataSource.updateAppInfo(model)
        appInfoResponseToDomainMapper.map(checkNotNull(response))
    }
}

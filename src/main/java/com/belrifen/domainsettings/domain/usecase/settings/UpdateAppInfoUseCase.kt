package com.belrifen.domainsettings.domain.usecase.settings

import com.belrifen.domainsettings.domain.model.AppInfoEntity
import javax.inject.Inject
import kotlinx.coroutines.withContext
import N.SettingsRepository
import p0.ErrorClassifier
import x.AppError
import x.Resource
import y.DispatcherProvider

class UpdateAppInfoUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val dispatcher: DispatcherProvider
) {
    suspend fun execute(input: Input): Resource {
        // Any throwable from the update becomes a Failure instead of reaching the caller.
        return try {
            withContext(dispatcher.io()) {
                val updatedInfo = settingsRepository.updateAppInfo(input.appInfo)
                Resource.Success(updatedInfo)
            }
        } catch (throwable: Throwable) {
            Resource.Failure(
                when {
                    // Order matters: a throwable matching both network and timeout maps to
                    // Network.
                    ErrorClassifier.isNetworkError(throwable) -> AppError.Network
                    ErrorClassifier.isTimeoutError(throwable) -> AppError.Timeout
                    else -> AppError.Unknown(throwable)
                }
            )
        }
    }

    data class Input(val appInfo: AppInfoEntity)
}

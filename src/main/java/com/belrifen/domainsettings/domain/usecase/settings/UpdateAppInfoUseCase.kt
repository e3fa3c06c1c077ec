/*
 * Runs an app-info update on the IO dispatcher from DispatcherProvider and wraps the repository's
 * result in an Outcome. Thrown errors are mapped through ErrorClassifier: network errors become
 * NoInternet, timeouts become Timeout, and anything else becomes UnknownError carrying the
 * throwable.
 */
package com.belrifen.domainsettings.domain.usecase.settings

import com.belrifen.domainsettings.domain.model.AppInfoEntity
import com.belrifen.domainsettings.domain.model.AppInfoResponseEntity
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import repository.SettingsRepository
import core.ErrorClassifier
import core.ErrorOutputType
import core.Outcome
import com.belrifen.moajanat.DispatcherProvider

class UpdateAppInfoUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val dispatcher: DispatcherProvider
) {
    suspend fun execute(input: Input): Outcome<AppInfoResponseEntity> {
        // Any throwable from the update but cancellation becomes a Failure instead of reaching the
        // caller.
        return try {
            withContext(dispatcher.io) {
                val updatedInfo = settingsRepository.updateAppInfo(input.appInfo)
                Outcome.Success(updatedInfo)
            }
        } catch (throwable: Throwable) {
            // Rethrowing lets coroutine cancellation keep propagating, so a cancelled caller stops
            // instead of getting a Failure.
            if (throwable is CancellationException) throw throwable
            Outcome.Failure(
                when {
                    // The network check comes first, so a throwable matching both classifiers
                    // reports NoInternet.
                    ErrorClassifier.isNetworkError(throwable) -> ErrorOutputType.NoInternet
                    ErrorClassifier.isTimeoutError(throwable) -> ErrorOutputType.Timeout
                    else -> ErrorOutputType.UnknownError(throwable)
                }
            )
        }
    }

    data class Input(val appInfo: AppInfoEntity)
}

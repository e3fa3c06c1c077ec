package com.belrifen.domainsettings.domain.usecase.settings

import com.belrifen.domainsettings.domain.model.AppSettingsEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.SettingsRepository
import core.ErrorClassifier
import core.ErrorOutputType
import core.Outcome

/**
 * Observes app settings, fetching them from the Repository on the first execution.
 * 
 * Composition (Orchestration Strategy):
 * 1. On the first execution, fetch app settings from the Repository and emit them
 * 2. Observe cached app settings from the Repository
 * 3. Stream settings changes as they become available
 * 
 * Use Case:
 * For screens that should start loading even without initial data,
 * trigger a fetch the first time settings are requested.
 * 
 * @property repository Settings configuration contract (Domain Layer)
 */
@Singleton
class ObserveOrFetchAppSettingsUseCase @Inject constructor(
    private val repository: SettingsRepository
) {
    /**
     * The singleton holds this flag, so every execute() call shares it. Only the first successful
     * fetch in the process runs.
     */
    private var hasFetchedOnce = false

    fun execute(): Flow<Outcome<AppSettingsEntity>> = flow {
        try {
            // Fetch only once per use case instance
            if (!hasFetchedOnce) {
                val fetched: AppSettingsEntity = repository.fetchAppSettings()
                // Set only after the fetch returns. If the fetch throws, the flag stays false and
                // the next collection fetches again.
                hasFetchedOnce = true
                emit(Outcome.Success(fetched))
            }

            // Then stream cached settings changes
            repository.observeAppSettings()
                .collect { settings ->
                    if (settings != null) {
                        // Null cache values are skipped, so nothing is emitted until settings
                        // exist.
                        emit(Outcome.Success(settings))
                    }
                }
        } catch (throwable: Throwable) {
            // Network is checked before timeout, so a throwable matching both maps to Network.
            val error = when {
                ErrorClassifier.isNetworkError(throwable) -> ErrorOutputType.NoInternet
                ErrorClassifier.isTimeoutError(throwable) -> ErrorOutputType.Timeout
                else -> ErrorOutputType.UnknownError(throwable)
            }
            emit(Outcome.Failure(error))
        }
    }
}

/*
 * Describes what the splash screen reads: a loading flag, why loading failed, and whether an
 * update is forced, with its details. The defaults mean idle, not forced and no update.
 */
package splashstate

import com.belrifen.core.util.forceupdate.model.UpdateInfo

data class SplashViewState(
    val isLoading: Boolean = false,
    val status: SplashStatus = SplashStatus.Idle,
    val isSkippable: Boolean = true,
    val isForced: Boolean = false,
    val updateInfo: UpdateInfo = UpdateInfo.None,
)

/**
 * Idle while nothing went wrong; otherwise why the settings could not be loaded.
 */
sealed class SplashStatus {
    object Idle : SplashStatus()
    object NoInternet : SplashStatus()
    object Timeout : SplashStatus()
    data class UnknownError(val throwable: Throwable) : SplashStatus()
}

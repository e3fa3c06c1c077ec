/*
 * Passes routes one way, from navigateTo to whoever collects navigationEvent.
 */
package com.belrifen.moajanat.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries the drawer's picks, as routes, to MainScreen's NavigationEventCollector.
 */
class MainViewModel : ViewModel() {
    /**
     * There is no replay, so a route emitted while nothing collects is lost. The single extra slot
     * lets tryEmit succeed while a collector is busy with one route.
     */
    private val _navigationEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val navigationEvent: SharedFlow<String> = _navigationEvent

    fun navigateTo(route: String) {
        _navigationEvent.tryEmit(route)
    }
}

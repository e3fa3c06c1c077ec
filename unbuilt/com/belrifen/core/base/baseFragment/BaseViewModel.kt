/*
 * Gives each view model its own coroutine scope: coroutines launched on it run on the IO
 * dispatcher under one Job, and onCleared cancels that Job, stopping them all together.
 */
package com.belrifen.core.base.baseFragment

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), CoroutineScope, LifecycleObserver {

    val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    final override fun onCleared() {
        job.cancel()
    }

}

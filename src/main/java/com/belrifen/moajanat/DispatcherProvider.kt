/*
 * Gives callers a coroutine dispatcher for blocking work, either injected or fetched statically
 * through AppModule. The default implementation always hands out Dispatchers.IO.
 */
package com.belrifen.moajanat

import com.belrifen.moajanat.di.AppModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that use cases and view models run their work on.
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher

    companion object {
        /**
         * JvmStatic lets Java callers write DispatcherProvider.provideDispatcher() without going
         * through Companion.
         */
        @JvmStatic
        fun provideDispatcher(): DispatcherProvider = AppModule.provideDispatcherProvider()
    }
}

class DefaultDispatcherProvider : DispatcherProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO
}

package app.random

import java.util.Random

/**
 * Provides a [Random] instance tied to the current thread.
 */
class ThreadLocalRandomSource : RandomProvider() {
    private val thread = ThreadLocalHolderImpl()
    /**
     * Read on every access, so each caller gets the calling thread's instance.
     */
    public override val random: Random get() = thread.get()
}

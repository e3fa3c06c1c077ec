/*
 * Builds a Thread whose run() calls the given block, applies only the settings the caller passed
 * and leaves the rest at thread defaults, then starts it unless start is false.
 */
package app.threading

object ThreadUtils {
    /**
     * Creates a thread that runs [block], applies the given settings and optionally starts it.
     */
    fun startThread(
        start: Boolean = true,
        daemon: Boolean = false,
        loader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit,
    ): Thread {
        val thread = object : Thread() {
            override fun run() {
                block()
            }
        }

        if (daemon) {
            thread.isDaemon = true
        }

        // The default of -1 skips this, so the thread keeps its inherited priority; values above
        // Thread.MAX_PRIORITY make the setter throw.
        if (priority > 0) {
            thread.priority = priority
        }

        if (name != null) {
            thread.name = name
        }

        if (loader != null) {
            thread.contextClassLoader = loader
        }

        // With start false the caller gets the thread unstarted and must start it; daemon status
        // can't change after start.
        if (start) {
            thread.start()
        }

        return thread
    }


}

/*
 * Looks up Throwable's addSuppressed and getSuppressed once by reflection, in an object
 * initialized on first access. Subclasses may override how a suppressed exception is attached. If
 * the method is not found, addSuppressed silently does nothing.
 */
package app.annotation

import java.lang.reflect.Method

abstract class SuppressionHelper {

    private object ReflectionCache {
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods
                .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.first() == Throwable::class.java}
        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectionCache.addSuppressedMethod?.apply { invoke(cause, exception) }
    }

    open fun createFallback(): E2.c_2 = E2.b_2()

}

/*
 * Marker annotation retained in binaries and applicable only to functions.
 */
package app.annotation

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,

    )
annotation class MethodFlag

/*
 * Binary-retained marker annotation that may be placed only on functions.
 */
package app.annotation

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
)
annotation class MethodHint

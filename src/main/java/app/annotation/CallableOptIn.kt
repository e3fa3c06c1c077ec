/*
 * Binary-retained marker annotation applicable only to functions and constructors.
 */
package app.annotation

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR
)
annotation class CallableOptIn

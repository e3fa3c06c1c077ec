/*
 * Marker annotation kept in class files, usable on functions and constructors.
 */
package app.annotation

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
)
annotation class CallableTag
